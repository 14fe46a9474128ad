package net.renralix.app.minemodule.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import net.renralix.app.commonlibs.basebean.respone.user.AccountInfoResponse

// ARouter finds this injector by the target class name plus "$$ARouter$$Autowired"
class `PersonalInfoActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any?) {
    val substitute = target as PersonalInfoActivity
    // MineFragment sends the account under this key with withSerializable.
    substitute.accountInfo =
        substitute.intent.getSerializableExtra("accountInfo") as AccountInfoResponse?
  }
}
