/*
 * Dispatches a click to the rename, share or cancel handler of a LatestMorePopupDialog, using the
 * action code set when the listener was built.
 */
package net.renralix.app.commonlibs.utils.views.dialog;

import android.view.View;

public final class LatestMoreClickListener implements View.OnClickListener {
    // Selects which dialog handler the click goes to.
    public final int action;
    public final LatestMorePopupDialog dialog;

    public LatestMoreClickListener(LatestMorePopupDialog latestMorePopupDialog, int i) {
        this.action = i;
        this.dialog = latestMorePopupDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            LatestMorePopupDialog.onRenameClick(this.dialog, view);
        } else if (i != 1) {
            LatestMorePopupDialog.onCancelClick(this.dialog, view);
        } else {
            LatestMorePopupDialog.onShareClick(this.dialog, view);
        }
    }
}
