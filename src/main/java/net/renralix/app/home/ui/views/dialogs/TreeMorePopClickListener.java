/*
 * Sends a click to one of three static handlers on TreeMorePopDialog, chosen by the action code
 * fixed at construction, so one listener class can serve several views of the same dialog.
 */
package net.renralix.app.home.ui.views.dialogs;

import android.view.View;

public final class TreeMorePopClickListener implements View.OnClickListener {
    public final int action;
    public final TreeMorePopDialog dialog;

    public TreeMorePopClickListener(TreeMorePopDialog treeMorePopDialog, int i) {
        this.action = i;
        this.dialog = treeMorePopDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 and 1 pick their own handlers; every other value, including negatives, goes to
        // onMindClick.
        switch (this.action) {
            case 0:
                TreeMorePopDialog.onAddClick(this.dialog, view);
                return;
            case 1:
                TreeMorePopDialog.onSearchClick(this.dialog, view);
                return;
            default:
                TreeMorePopDialog.onMindClick(this.dialog, view);
                return;
        }
    }
}
