package net.renralix.app.commonlibs.basebean.request.user

/**
 * 登录获取token
 */
data class AccountLoginRequest(
    var accountName: String? = null,
    var password: String? = null
)
