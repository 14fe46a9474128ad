/*
 * Dispatches a click to onCopyClicked, onShareClicked, onMoveClicked or onDeleteClicked of a
 * HomeMoreOCIPopupDialog, picked by the action code set at construction. Each call receives the
 * dialog and the clicked view.
 */
package net.renralix.app.commonlibs.utils.views.dialog;

import android.view.View;

public final class HomeMoreOCIClickListener implements View.OnClickListener {
    // Selects which dialog handler the click goes to.
    public final int action;
    public final HomeMoreOCIPopupDialog dialog;

    public HomeMoreOCIClickListener(HomeMoreOCIPopupDialog homeMoreOCIPopupDialog, int i) {
        this.action = i;
        this.dialog = homeMoreOCIPopupDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            HomeMoreOCIPopupDialog.onCopyClicked(this.dialog, view);
        } else if (i == 1) {
            HomeMoreOCIPopupDialog.onShareClicked(this.dialog, view);
        } else if (i != 2) {
            HomeMoreOCIPopupDialog.onDeleteClicked(this.dialog, view);
        } else {
            HomeMoreOCIPopupDialog.onMoveClicked(this.dialog, view);
        }
    }
}
