/*
 * Copies the "articleId" string extra of the launching intent into MarkdownShowActivity.articleId;
 * with no extras bundle or no such key, the field keeps its current value.
 */
package net.renralix.app.home.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the @Autowired fields of [MarkdownShowActivity] from the intent extras.
 */
class `MarkdownShowActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if target is not a MarkdownShowActivity.
        val substitute = target as MarkdownShowActivity
        substitute.articleId = if (substitute.intent.extras == null) substitute.articleId
        else substitute.intent.extras!!.getString("articleId", substitute.articleId)
    }
}
