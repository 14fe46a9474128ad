/*
 * Fills PayActivity's orderProductsResponse from the launching intent's serializable extra with
 * the same key whenever ARouter injection runs on that activity.
 */
package net.renralix.app.minemodule.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import net.renralix.app.commonlibs.basebean.respone.order.OrderProductsResponse

// ARouter finds this injector by the target class name plus "$$ARouter$$Autowired"
class `PayActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if inject is handed anything other than a PayActivity.
    val substitute = target as PayActivity
    // A missing extra yields null because the cast is to a nullable type, but an extra of another
    // type would throw.
    substitute.orderProductsResponse =
        substitute.intent.getSerializableExtra("orderProductsResponse") as
            OrderProductsResponse?
  }
}
