// Stand-in for com.hjq.toast (not served by any registry here): a small working replacement written from the app's calls.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Shows framework Toasts with the application context; calls from any thread are moved to the main thread. */
public final class Toaster {

    private static Application application;
    private static Toast current;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    /** Shows the string resource {@code id}. */
    public static void show(int id) {
        Context context = requireContext();
        show(context.getResources().getText(id));
    }

    /** Shows the text; texts over 20 characters stay on screen longer. Null or empty text shows nothing. */
    public static void show(CharSequence text) {
        if (text == null || text.length() == 0) {
            return;
        }
        showText(text, text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    /** Shows {@code String.valueOf(object)}; null shows nothing. */
    public static void show(Object object) {
        if (object == null) {
            return;
        }
        show(object instanceof CharSequence ? (CharSequence) object : String.valueOf(object));
    }

    public static void showShort(CharSequence text) {
        if (text == null || text.length() == 0) {
            return;
        }
        showText(text, Toast.LENGTH_SHORT);
    }

    static void showText(final CharSequence text, final int duration) {
        final Context context = requireContext();
        Runnable action = new Runnable() {
            @Override
            public void run() {
                // One toast at a time: a new one replaces the one still showing.
                if (current != null) {
                    current.cancel();
                }
                current = Toast.makeText(context, text, duration);
                current.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }

    private static Context requireContext() {
        if (application == null) {
            throw new IllegalStateException("Toaster.init(Application) has not been called");
        }
        return application;
    }
}
