package net.renralix.app.mob.utils

import android.graphics.Bitmap
import android.text.TextUtils

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import net.renralix.app.commonlibs.utils.LogUtils

object ShareManager {

    /**
     * 分享图文到微信 本地图片
     *
     * @param platformToShare  分享到哪个平台
     * @param primaryTitle     标题
     * @param secondaryTitle   内容
     * @param shareUrl         跳转链接
     * @param imgBitmap        分享图 本地图片
     * @param listener         分享状态监听
     */
    fun doWeChatShareLink(
        platformToShare: String,
        primaryTitle: String?,
        secondaryTitle: String?,
        shareUrl: String?,
        imgBitmap: Bitmap?,
        listener: PlatformActionListener?
    ) {
        // 定义微信 SDK 分享参数
        val sp: Platform.ShareParams? = when (platformToShare) {
            // Only the WeChat friends and moments platform names produce share parameters; any
            // other name yields null.
            Wechat.NAME -> {
                Platform.ShareParams()
            }
            WechatMoments.NAME -> {
                Platform.ShareParams()
            }
            else -> {
                null
            }
        }
        // An unsupported platform name throws IllegalStateException here, before any share starts.
        checkNotNull(sp)
        sp.title = primaryTitle
        sp.text = secondaryTitle
        sp.url = shareUrl

        // 设置分享文件类型为图文
        sp.shareType = 4
        LogUtils.d("--->imgBitmap",imgBitmap)
        // The bitmap is handed over as raw image data, so no file path or URL is needed.
        sp.imageData = imgBitmap


        // 执行分享
        val platform = ShareSDK.getPlatform(platformToShare)
        platform.platformActionListener = listener
        platform.share(sp)
    }

    /**
     * Overload taking a local image path instead of a bitmap; it uses the same platform check and
     * throws the same exception on unsupported names.
     */
    fun doWeChatShareLink(
        platformToShare: String,
        primaryTitle: String?,
        secondaryTitle: String?,
        shareUrl: String?,
        imgPath: String?,
        listener: PlatformActionListener?
    ) {
        // 定义微信 SDK 分享参数
        val sp: Platform.ShareParams? = when (platformToShare) {
            Wechat.NAME -> {
                Platform.ShareParams()
            }
            WechatMoments.NAME -> {
                Platform.ShareParams()
            }
            else -> {
                null
            }
        }
        checkNotNull(sp)
        sp.title = primaryTitle
        sp.text = secondaryTitle
        sp.url = shareUrl
        // A non-empty imgPath becomes imagePath; otherwise the same empty or null value is
        // assigned to imageUrl.
        if (!TextUtils.isEmpty(imgPath)) {
            sp.imagePath = imgPath
        } else {
            sp.imageUrl = imgPath
        }

        // 设置分享文件类型为图文
        sp.shareType = 4

        // 执行分享
        val platform = ShareSDK.getPlatform(platformToShare)
        platform.platformActionListener = listener
        platform.share(sp)
    }


    /**
     * 分享图文到微信
     *
     * @param platformToShare  分享到哪个平台
     * @param primaryTitle     标题
     * @param secondaryTitle   内容
     * @param imgUrl           分享图
     * @param imgPath          本地图片
     * @param shareUrl         跳转链接
     * @param listener         分享状态监听
     * @return 是否成功调用
     */
    fun doWeChatShare(
        platformToShare: String,
        primaryTitle: String?,
        secondaryTitle: String?,
        imgUrl: String?,
        imgPath: String?,
        shareUrl: String?,
        listener: PlatformActionListener?
    ): Boolean {
        // 定义微信 SDK 分享参数
        val sp: Platform.ShareParams? = when (platformToShare) {
            Wechat.NAME -> {
                Platform.ShareParams()
            }
            WechatMoments.NAME -> {
                Platform.ShareParams()
            }
            else -> {
                null
            }
        }
        // Unlike the link overloads, an unsupported platform name returns false instead of
        // throwing.
        if (sp == null) {
            return false
        }

        sp.title = primaryTitle
        sp.text = secondaryTitle
        sp.url = shareUrl

        // 设置分享文件类型为图文
        sp.shareType = 4

        // 设置图文分享封面
        if (TextUtils.isEmpty(imgUrl)) {
            sp.imagePath = imgPath
        } else {
            sp.imageUrl = imgUrl
        }

        // 执行分享
        val platform = ShareSDK.getPlatform(platformToShare)
        platform.platformActionListener = listener
        platform.share(sp)

        // 微信 SDK 调用成功
        return true
    }

}
