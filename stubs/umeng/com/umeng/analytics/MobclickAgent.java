// Stand-in for com.umeng (Umeng analytics, a service not rebuilt here): a plain stand-in that lets the app's calls run and records nothing.
package com.umeng.analytics;

/** Analytics settings; does nothing. */
public final class MobclickAgent {

    private MobclickAgent() {
    }

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
    }
}
