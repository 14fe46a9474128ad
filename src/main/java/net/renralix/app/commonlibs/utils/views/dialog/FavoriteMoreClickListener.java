/*
 * Sends a click to one of four static FavoriteMorePopupDialog handlers, chosen by the action code
 * given at construction. Each handler receives the dialog and the clicked view.
 */
package net.renralix.app.commonlibs.utils.views.dialog;

import android.view.View;

public final class FavoriteMoreClickListener implements View.OnClickListener {
    // Selects which dialog handler the click goes to.
    public final int action;
    public final FavoriteMorePopupDialog dialog;

    public FavoriteMoreClickListener(FavoriteMorePopupDialog favoriteMorePopupDialog, int i) {
        this.action = i;
        this.dialog = favoriteMorePopupDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            FavoriteMorePopupDialog.handleRenameClick(this.dialog, view);
        } else if (i == 1) {
            FavoriteMorePopupDialog.handleFastClick(this.dialog, view);
        } else if (i != 2) {
            FavoriteMorePopupDialog.handleCancelClick(this.dialog, view);
        } else {
            FavoriteMorePopupDialog.handleShareClick(this.dialog, view);
        }
    }
}
