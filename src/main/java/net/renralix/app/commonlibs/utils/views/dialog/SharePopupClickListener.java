/*
 * Routes a click to onShareMomentClick, onShareWechatClick, onShareLinkClick or onShareCancelClick
 * of a SharePopupDialog, based on the action code chosen at construction.
 */
package net.renralix.app.commonlibs.utils.views.dialog;

import android.view.View;

public final class SharePopupClickListener implements View.OnClickListener {
    // Selects which dialog handler the click goes to.
    public final int action;
    public final SharePopupDialog dialog;

    public SharePopupClickListener(SharePopupDialog sharePopupDialog, int i) {
        this.action = i;
        this.dialog = sharePopupDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            SharePopupDialog.onShareMomentClick(this.dialog, view);
        } else if (i == 1) {
            SharePopupDialog.onShareWechatClick(this.dialog, view);
        } else if (i != 2) {
            SharePopupDialog.onShareCancelClick(this.dialog, view);
        } else {
            SharePopupDialog.onShareLinkClick(this.dialog, view);
        }
    }
}
