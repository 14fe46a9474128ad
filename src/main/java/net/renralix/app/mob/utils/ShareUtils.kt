/*
 * Offers Java-callable shortcuts for sharing a link to WeChat. A boolean chooses friends or
 * moments, and the call is delegated to ShareManager's matching link overload. The listener passed
 * along only logs the outcome, so callers get no result back.
 */
package net.renralix.app.mob.utils

import android.graphics.Bitmap

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import net.renralix.app.commonlibs.utils.LogUtils

object ShareUtils {

    /**
     * 分享图文到微信
     *
     * @param wechat true=分享到好友，false=分享到朋友圈
     */
    @JvmStatic
    fun doShareWechatLinks(
        wechat: Boolean,
        primaryTitle: String?, secondaryTitle: String?,shareUrl:String? ,imgBitmap: Bitmap?
    ) {
        // true maps to Wechat.NAME and false to WechatMoments.NAME, so ShareManager's platform
        // check always passes from here.
        ShareManager.doWeChatShareLink(
            if (wechat) Wechat.NAME else WechatMoments.NAME,
            primaryTitle,
            secondaryTitle,
            shareUrl,
            imgBitmap,
            object : PlatformActionListener {
                // Success, error and cancel are only logged; nothing reaches the caller.
                override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
                    LogUtils.d("share onSuccess")
                }

                override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                    LogUtils.d("share onError", throwable)
                }

                override fun onCancel(platform: Platform, i: Int) {
                    LogUtils.d("share share_cancel")
                }
            })
    }

    /**
     * 分享图文到微信
     *
     * @param wechat true=分享到好友，false=分享到朋友圈
     */
    @JvmStatic
    fun doShareWechatLinks(
        wechat: Boolean,
        primaryTitle: String?, secondaryTitle: String?,shareUrl:String? ,imgPath: String?
    ) {
        // Overload resolution follows the declared type of the last argument; a bare null literal
        // there is ambiguous between the two overloads and will not compile.
        ShareManager.doWeChatShareLink(
            if (wechat) Wechat.NAME else WechatMoments.NAME,
            primaryTitle,
            secondaryTitle,
            shareUrl,
            imgPath,
            object : PlatformActionListener {
                // Same log-only listener as the bitmap overload.
                override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
                    LogUtils.d("share onSuccess")
                }

                override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                    LogUtils.d("share onError", throwable)
                }

                override fun onCancel(platform: Platform, i: Int) {
                    LogUtils.d("share share_cancel")
                }
            })
    }



}
