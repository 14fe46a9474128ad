/*
 * Mutable holder of four nullable user profile strings, each defaulting to null.
 */
package net.renralix.app.commonlibs.basebean.local

data class UserInfoBean(
        var userAvatarUrl:String? = null,
        var userName:String? = null,
        var userPhone:String? = null,
        var userWechatName:String? = null
)
