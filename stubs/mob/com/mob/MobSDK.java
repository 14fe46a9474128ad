// Stand-in for com.mob (MobTech SDK core, a service not rebuilt here): a plain stand-in that lets the app's calls run, written from those calls.
package com.mob;

import android.util.Log;

/** Takes the user's answer to the privacy policy; nothing else is set up. */
public final class MobSDK {

    private MobSDK() {
    }

    public static void submitPolicyGrantResult(boolean granted) {
        Log.i("MobSDK", "submitPolicyGrantResult " + granted);
    }

    /** As above; {@code callback} (may be null) is told the result was taken. */
    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        submitPolicyGrantResult(granted);
        if (callback != null) {
            callback.onComplete(null);
        }
    }
}
