/*
 * Wraps a RecycleDeleteDialog as a View click listener. Each click and its view go to the dialog's
 * confirm or cancel handler, chosen by the kind fixed at construction.
 */
package net.renralix.app.minemodule.ui.dialog;

import android.view.View;

/* Forwards a click to the RecycleDeleteDialog handler selected by kind. */
public final class RecycleDeleteClickListener implements View.OnClickListener {
    public final int kind;
    public final RecycleDeleteDialog dialog;

    public RecycleDeleteClickListener(RecycleDeleteDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 confirms; any other kind cancels.
        switch (kind) {
            case 0:
                RecycleDeleteDialog.onConfirmClick(dialog, view);
                return;
            default:
                RecycleDeleteDialog.onCancelClick(dialog, view);
                return;
        }
    }
}
