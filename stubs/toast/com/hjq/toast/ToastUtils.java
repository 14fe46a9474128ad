// Stand-in for com.hjq.toast (not served by any registry here): a small working replacement written from the app's calls.
package com.hjq.toast;

/** The older entry point of the same library; shows through {@link Toaster}. */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(CharSequence text) {
        Toaster.show(text);
    }
}
