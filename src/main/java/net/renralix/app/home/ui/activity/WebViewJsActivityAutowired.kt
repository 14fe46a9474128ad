/*
 * Copies launch extras from a WebViewJsActivity's intent into its fields, keeping each field's
 * current value when an extra is absent. Inject has to run after the activity's intent is set,
 * since every read goes through target.intent.
 */
package net.renralix.app.home.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired"
class `WebViewJsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if target is not a WebViewJsActivity.
        val substitute: WebViewJsActivity = target as WebViewJsActivity
        // String extras are read only when an extras bundle exists, and getString with a default
        // returns that default when the key is missing.
        substitute.webUrl = if (substitute.intent.extras==null) substitute.webUrl else substitute.intent.extras!!.getString("webUrl", substitute.webUrl)
        substitute.webTitle = if (substitute.intent.extras==null) substitute.webTitle else substitute.intent.extras!!.getString("webTitle", substitute.webTitle)
        substitute.webTitleIcon = substitute.intent.getBooleanExtra("webTitleIcon", substitute.webTitleIcon)
        substitute.treeId = if (substitute.intent.extras==null) substitute.treeId else substitute.intent.extras!!.getString("treeId", substitute.treeId) 
        // Nullable fields fall back to fixed defaults: false here, true for showIcon and -1 for
        // treeResponsePosition.
        substitute.hasChildren = substitute.intent.getBooleanExtra("hasChildren", substitute.hasChildren ?: false)
        substitute.showIcon = substitute.intent.getBooleanExtra("showIcon", substitute.showIcon ?: true)
        substitute.treeResponsePosition = substitute.intent.getIntExtra("treeResponsePosition", substitute.treeResponsePosition ?: -1)
        substitute.fromPage = if (substitute.intent.extras==null) substitute.fromPage else substitute.intent.extras!!.getString("fromPage", substitute.fromPage) 
        substitute.isOCI = substitute.intent.getBooleanExtra("isOCI", substitute.isOCI)
    }
    
}
