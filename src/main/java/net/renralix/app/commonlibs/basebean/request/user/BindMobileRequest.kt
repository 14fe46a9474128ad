package net.renralix.app.commonlibs.basebean.request.user

/**
 * 设置手机号
 */
data class BindMobileRequest(
    var mobile: String? = null,
    var smsCode: String? = null
)
