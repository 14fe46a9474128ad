/*
 * Bundles a token, its expiry text and nested account flags; every field is nullable and starts
 * null.
 */
package net.renralix.app.commonlibs.basebean.respone

data class LoginResponse(
    var token: String? = null,
    var expireTime: String? = null,
    var accountCompletenessInfo: AccountCompletenessInfo? = null,
) {
    /**
     * The nested flags print through their own data-class toString.
     */
    override fun toString(): String {
        return "LoginResponse(token=$token, expireTime=$expireTime, accountCompletenessInfo=$accountCompletenessInfo)"
    }
}
