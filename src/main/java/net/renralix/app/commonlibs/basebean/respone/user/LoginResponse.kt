/*
 * Carries a login token, its expiry time as a string, and account completeness flags.
 */
package net.renralix.app.commonlibs.basebean.respone.user

data class LoginResponse(
    /**
     * 登录token
     */
    var token: String? = null,
    /**
     * token过期时间
     */
    var expireTime: String? = null,
    /**
     * 账户完整程度信息
     */
    var accountCompletenessInfo: AccountCompletenessInfo? = null
)
