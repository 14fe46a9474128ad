// Stand-in for cn.sharesdk (ShareSDK, a service not rebuilt here): a plain stand-in that lets the app's calls run, written from those calls.
package cn.sharesdk.wechat.utils;

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage.IMediaObject;

/** A message WeChat hands to the app; mediaObject is a WeChat SDK media object (may be null). */
public class WXMediaMessage {
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
