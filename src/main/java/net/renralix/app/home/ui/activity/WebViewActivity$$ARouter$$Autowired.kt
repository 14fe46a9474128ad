package net.renralix.app.home.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired"; it fills
// the @Autowired fields from the extras of the route, keeping a field's value when its extra is absent.
class `WebViewActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as WebViewActivity
        substitute.webUrl = substitute.intent.getStringExtra("webUrl") ?: substitute.webUrl
        substitute.webTitle = substitute.intent.getStringExtra("webTitle") ?: substitute.webTitle
        substitute.webTitleIcon = substitute.intent.getBooleanExtra("webTitleIcon", substitute.webTitleIcon)
    }
}
