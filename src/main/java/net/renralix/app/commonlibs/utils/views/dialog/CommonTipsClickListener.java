/*
 * Routes a click to one of two static CommonTipsDialog handlers, chosen by the int fixed at
 * construction, so one listener class serves both buttons.
 */
package net.renralix.app.commonlibs.utils.views.dialog;

import android.view.View;

public final class CommonTipsClickListener implements View.OnClickListener {
    // Selects which dialog handler the click goes to.
    public final int action;
    public final CommonTipsDialog dialog;

    public CommonTipsClickListener(CommonTipsDialog commonTipsDialog, int i) {
        this.action = i;
        this.dialog = commonTipsDialog;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 reaches the submit handler; any other value, negative ones included, goes to
        // cancel.
        if (this.action != 0) {
            CommonTipsDialog.onCancelClick(this.dialog, view);
        } else {
            CommonTipsDialog.onSubmitClick(this.dialog, view);
        }
    }
}
