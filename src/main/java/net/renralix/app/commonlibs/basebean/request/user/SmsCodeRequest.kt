package net.renralix.app.commonlibs.basebean.request.user

/**
 * 短信验证码
 */
data class SmsCodeRequest(
    var mobile: String? = null,
    var captchaCode: String? = null,
    var regionCode: String? = null
)
