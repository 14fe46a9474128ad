/*
 * Extends the ShareSDK WeChat handler: a message request from WeChat relaunches the app through
 * its launcher intent, and a shown message whose media is an app-extend object has its extra info
 * toasted.
 */
package net.renralix.app.wxapi

import cn.sharesdk.wechat.utils.WXMediaMessage
import cn.sharesdk.wechat.utils.WechatHandlerActivity
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject
import net.renralix.app.commonlibs.base.actions.ToastAction

@Suppress("UNUSED_PARAMETER", "MemberVisibilityCanBePrivate")
open class SSDKWXEntryActivity : WechatHandlerActivity(), ToastAction {

    override fun onGetMessageFromWXReq(msg: WXMediaMessage) {
        super.onGetMessageFromWXReq(msg)
        startActivity(packageManager.getLaunchIntentForPackage(packageName))
    }

    override fun onShowMessageFromWXReq(msg: WXMediaMessage) {
        super.onShowMessageFromWXReq(msg)
        // Messages without media, or with any other media type, show nothing.
        msg.mediaObject?.let {
            if (it is WXAppExtendObject) {
                toast(it.extInfo)
            }
        }
    }
}
