// Stand-in for cn.sharesdk (ShareSDK, a service not rebuilt here): a plain stand-in that lets the app's calls run, written from those calls.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

/** WeChat Moments. */
public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
