/*
 * Wraps a ToastView and a kind so a static ToastView method can run wherever a Runnable is
 * accepted.
 */
package app.toast;

import com.szerji.toast.views.ToastView;

/* Runs the ToastView action selected by kind. */
public final class ToastRunnable implements Runnable {
    public final int kind;
    public final ToastView view;

    public ToastRunnable(ToastView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        // Any kind other than 0 takes the default branch.
        switch (kind) {
            case 0:
                ToastView.b(view);
                return;
            default:
                ToastView.a(view);
                return;
        }
    }
}
