package net.renralix.app.commonlibs.basebean.respone.user

/**
 * 用户名密码登录响应
 * @property tokenInfo LoginResponse? 登录令牌信息
 * @property accountId String? 账户唯一标识
 * @property isNew Boolean? 是否新用户
 */
data class PwdLoginResponse(
    var tokenInfo: LoginResponse? = null,
    var accountId: String? = null,
    var isNew: Boolean? = true
)
