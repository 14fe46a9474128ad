// Stand-in for com.szerji.toast (not served by any registry here): a small working replacement written from the app's calls.
package com.szerji.toast.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Shows a success or error message as a framework Toast; calls from any thread are moved to the main thread. */
public class ToastView {

    private final Context context;

    public ToastView(Context context) {
        this.context = context;
    }

    public void showSuccess(String message) {
        show(message);
    }

    public void showError(String message) {
        show(message);
    }

    private void show(final String message) {
        Runnable action = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }
}
