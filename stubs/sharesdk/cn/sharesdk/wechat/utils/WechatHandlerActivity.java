// Stand-in for cn.sharesdk (ShareSDK, a service not rebuilt here): a plain stand-in that lets the app's calls run, written from those calls.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

/**
 * Base of the app's WeChat entry activity: a plain Activity. The two hooks are called for a
 * message WeChat sends to the app; they do nothing by default.
 */
public class WechatHandlerActivity extends Activity {

    /** WeChat asks the app for content. */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /** WeChat asks the app to show content. */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
