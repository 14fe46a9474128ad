/*
 * Wraps an ExitLoginDialog as a View click listener, sending each click and its view to the
 * dialog's confirm or cancel handler.
 */
package net.renralix.app.minemodule.ui.dialog;

import android.view.View;

/* Forwards a click to the ExitLoginDialog handler selected by kind. */
public final class ExitLoginClickListener implements View.OnClickListener {
    public final int kind;
    public final ExitLoginDialog dialog;

    public ExitLoginClickListener(ExitLoginDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 confirms; every other value, such as 1 or -1, cancels.
        switch (kind) {
            case 0:
                ExitLoginDialog.onConfirmClicked(dialog, view);
                return;
            default:
                ExitLoginDialog.onCancelClicked(dialog, view);
                return;
        }
    }
}
