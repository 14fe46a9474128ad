/*
 * Maps the action code fixed at construction to one of five static MorePopupDialog handlers and
 * calls it with the dialog and the clicked view.
 */
package net.renralix.app.commonlibs.utils.views.dialog;

import android.view.View;

public final class MoreClickListener implements View.OnClickListener {
    // Selects which dialog handler the click goes to.
    public final int action;
    public final MorePopupDialog dialog;

    public MoreClickListener(MorePopupDialog morePopupDialog, int i) {
        this.action = i;
        this.dialog = morePopupDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            MorePopupDialog.onRenameClick(this.dialog, view);
        } else if (i == 1) {
            MorePopupDialog.onFastClick(this.dialog, view);
        } else if (i == 2) {
            MorePopupDialog.onShareClick(this.dialog, view);
        } else if (i != 3) {
            MorePopupDialog.onCancelClick(this.dialog, view);
        } else {
            MorePopupDialog.onDeleteClick(this.dialog, view);
        }
    }
}
