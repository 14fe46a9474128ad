package app.click;

import android.view.View;

import com.qmuiteam.qmui.kotlin.ViewKtKt;

import kotlin.jvm.functions.Function1;

/* Forwards a click with its wait interval to one of the ViewKtKt click handlers, chosen by the constructor used. */
public final class DebouncedClickListener implements View.OnClickListener {
    public final int kind;
    public final long interval;
    public final Function1 block;

    /**
     * Only the argument order selects the branch: (interval, block) sets kind 1 and (block,
     * interval) sets kind 0. Swapping the arguments changes which handler runs.
     */
    public DebouncedClickListener(long interval, Function1 block) {
        kind = 1;
        this.interval = interval;
        this.block = block;
    }

    public DebouncedClickListener(Function1 block, long interval) {
        kind = 0;
        this.block = block;
        this.interval = interval;
    }

    @Override
    public final void onClick(View view) {
        // Both branches pass the same interval, block and view; only the receiving handler
        // differs.
        switch (kind) {
            case 0:
                ViewKtKt.a(interval, block, view);
                return;
            default:
                ViewKtKt.b(interval, block, view);
                return;
        }
    }
}
