/*
 * Holds a user's account profile, contact fields, role, tree id and VIP details, and implements
 * Serializable.
 */
package net.renralix.app.commonlibs.basebean.respone.user

import java.io.Serializable

/**
 * Of all the fields, only authRole defaults to 0 rather than null.
 */
data class AccountInfoResponse(
    //用户ID
    var accountId: String? = null,

    /**
     * 昵称
     */
    var nickName: String? = null,

    /**
     * 用户头像
     */
    var headImage: String? = null,

    /**
     * 电话号码
     */
    var mobile: String? = null,

    /**
     * 用于展示的微信号
     */
    var wechatName: String? = null,

    /**
     * 角色信息
     */
    var authRole: Int? = 0,

    /**
     * 族谱树id
     */
    var treeId: String? = null,

    /**
     * vip信息
     */
    var vipInfo: VipInfo? = null

) : Serializable
