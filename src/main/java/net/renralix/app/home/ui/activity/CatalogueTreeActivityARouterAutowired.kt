/*
 * Fills CatalogueTreeActivity's webTitle, articleId and isOCI fields from the intent that started
 * it. When an extra is missing, the field keeps its current value.
 */
package net.renralix.app.home.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired"
class `CatalogueTreeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as CatalogueTreeActivity
        // If there is no extras bundle, the field is left as it is. If there is one, getString
        // falls back to the current value when the key is absent.
        substitute.webTitle = if (substitute.intent.getExtras() == null) substitute.webTitle else substitute.intent.getExtras()!!
            .getString("webTitle", substitute.webTitle)
        substitute.articleId = if (substitute.intent.getExtras() == null) substitute.articleId else substitute.intent.getExtras()!!
            .getString("articleId", substitute.articleId)
        // getBooleanExtra handles a missing key by itself, so this line needs no null check on the
        // extras.
        substitute.isOCI = substitute.intent.getBooleanExtra("isOCI", substitute.isOCI)
    }
}
