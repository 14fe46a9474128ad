/*
 * Serializable holder for account profile fields, each nullable and null by default, so a partial
 * payload still builds an instance.
 */
package net.renralix.app.commonlibs.basebean.respone

import java.io.Serializable

data class AccountInfoResponse(var accountId: String?=null,
                               var nickName: String?=null,
                               var headImage: String?=null,
                               var mobile: String?=null,
                               var wechatName: String?=null,
):Serializable{
    /**
     * Lists all five fields in declaration order, printing any absent value as null.
     */
    override fun toString(): String {
        return "AccountInfoResponse(accountId=$accountId, nickName=$nickName, headImage=$headImage, mobile=$mobile, wechatName=$wechatName)"
    }
}
