/*
 * Copies treeResponsePosition and isOCI from a WebViewJsFragment's arguments bundle into its
 * fields, and keeps each field's current value when its key is absent.
 */
package net.renralix.app.home.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 参数注入
 */
class `WebViewJsFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WebViewJsFragment
        // The fragment must have arguments and a non-null treeResponsePosition, because both are
        // force-unwrapped before the lookup.
        substitute.treeResponsePosition = substitute.arguments!!.getInt(
            "treeResponsePosition", substitute.treeResponsePosition!!
        )
        substitute.isOCI =
            substitute.arguments!!.getBoolean("isOCI", substitute.isOCI)
    }
}
