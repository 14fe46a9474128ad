// Stand-in for cn.sharesdk (ShareSDK, a service not rebuilt here): a plain stand-in that lets the app's calls run, written from those calls.
package cn.sharesdk.framework;

import java.util.HashMap;

/** Receives the outcome of a Platform action. */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
