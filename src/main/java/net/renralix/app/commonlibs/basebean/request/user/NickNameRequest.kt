package net.renralix.app.commonlibs.basebean.request.user

/**
 * 设置昵称
 */
data class NickNameRequest(
    var nickname: String? = null
)
