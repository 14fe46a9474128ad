package net.renralix.app.commonlibs.basebean.respone.user

/**
 * 账户完整程度信息
 * @property isMobileAccount Boolean? 是否存在手机号登录账户
 * @property isWechatAccount Boolean? 是否存在微信登录账户
 */
data class AccountCompletenessInfo(
    var isMobileAccount: Boolean? = null,
    var isWechatAccount: Boolean? = null,
)
