// Stand-in for com.umeng (Umeng analytics, a service not rebuilt here): a plain stand-in that lets the app's calls run and records nothing.
package com.umeng.commonsdk;

import android.content.Context;

/** Analytics set-up; does nothing. */
public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
