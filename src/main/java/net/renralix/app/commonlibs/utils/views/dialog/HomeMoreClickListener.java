/*
 * Routes a click to the copy, share, move or delete handler of a HomeMorePopupDialog, according to
 * the action code fixed at construction. The dialog and the clicked view are passed along.
 */
package net.renralix.app.commonlibs.utils.views.dialog;

import android.view.View;

public final class HomeMoreClickListener implements View.OnClickListener {
    // Selects which dialog handler the click goes to.
    public final int action;
    public final HomeMorePopupDialog dialog;

    public HomeMoreClickListener(HomeMorePopupDialog homeMorePopupDialog, int i) {
        this.action = i;
        this.dialog = homeMorePopupDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            HomeMorePopupDialog.onCopyClick(this.dialog, view);
        } else if (i == 1) {
            HomeMorePopupDialog.onShareClick(this.dialog, view);
        } else if (i != 2) {
            HomeMorePopupDialog.onDeleteClick(this.dialog, view);
        } else {
            HomeMorePopupDialog.onMoveClick(this.dialog, view);
        }
    }
}
