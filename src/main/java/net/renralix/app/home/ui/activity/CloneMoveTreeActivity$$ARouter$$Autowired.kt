package net.renralix.app.home.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import net.renralix.app.commonlibs.basebean.respone.TreeListResponse

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired"; it fills
// the @Autowired fields from the extras of the route, keeping a field's value when its extra is absent.
class `CloneMoveTreeActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as CloneMoveTreeActivity
        substitute.treeResponse = substitute.intent.getSerializableExtra("treeResponse") as TreeListResponse? ?: substitute.treeResponse
        substitute.isOCI = substitute.intent.getBooleanExtra("isOCI", substitute.isOCI)
        substitute.pageTitle = substitute.intent.getStringExtra("pageTitle") ?: substitute.pageTitle
    }
}
