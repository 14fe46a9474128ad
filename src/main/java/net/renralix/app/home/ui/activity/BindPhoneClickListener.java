/*
 * One click listener class serves three BindPhoneActivity click handlers, so each view gets an
 * instance whose action code picks the handler; the clicked view is passed through.
 */
package net.renralix.app.home.ui.activity;

import android.view.View;

public final class BindPhoneClickListener implements View.OnClickListener {
    public final int action;
    public final BindPhoneActivity activity;

    public BindPhoneClickListener(BindPhoneActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 is the bind-phone click, 1 the setup UI click, and 2 or any other value the setup UI
        // action click.
        switch (this.action) {
            case 0:
                BindPhoneActivity.onBindPhoneClick(this.activity, view);
                return;
            case 1:
                BindPhoneActivity.onSetupUiClick(this.activity, view);
                return;
            default:
                BindPhoneActivity.onSetupUiActionClick(this.activity, view);
                return;
        }
    }
}
