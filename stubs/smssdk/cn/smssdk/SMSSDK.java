// Stand-in for cn.smssdk (MobTech SMS SDK, a service not rebuilt here): a plain stand-in that lets the app's calls run, written from those calls.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Logs each request and answers every registered handler, on the main thread, as a phone
 * without the SMS service does: RESULT_ERROR with a Throwable saying the service is unavailable.
 */
public final class SMSSDK {

    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final String TAG = "SMSSDK";
    private static final List<EventHandler> HANDLERS = new ArrayList<>();

    private SMSSDK() {
    }

    public static void registerEventHandler(EventHandler handler) {
        if (handler == null) {
            return;
        }
        synchronized (HANDLERS) {
            HANDLERS.add(handler);
        }
    }

    /** Asks for a verification code for {@code phone} in country {@code country} (e.g. "86"). */
    public static void getVerificationCode(String country, String phone) {
        Log.i(TAG, "getVerificationCode country=" + country + " phone=" + phone);
        final Throwable error = new IllegalStateException(
                "SMS verification service is not available: no code sent to +" + country + " " + phone);
        final List<EventHandler> handlers;
        synchronized (HANDLERS) {
            handlers = new ArrayList<>(HANDLERS);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (EventHandler handler : handlers) {
                handler.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, error);
            }
        });
    }
}
