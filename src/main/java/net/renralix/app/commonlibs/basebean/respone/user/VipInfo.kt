package net.renralix.app.commonlibs.basebean.respone.user

import java.io.Serializable

/**
 * 会员信息
 */
data class VipInfo(
    //会员类型, 0 for none
    var vipType: Int? = null,
    //到期时间
    var expireTime: String? = null
) : Serializable
