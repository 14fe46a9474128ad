/*
 * Click listener for LoginActivity: action 0 sends the click to onUiClick and any other action
 * sends it to onSmsLoginClick, passing the clicked view along.
 */
package net.renralix.app.home.ui.activity;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
    public final int action;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only the value 0 is special; 1, 2 or a negative code all reach the SMS login handler.
        switch (this.action) {
            case 0:
                LoginActivity.onUiClick(this.activity, view);
                return;
            default:
                LoginActivity.onSmsLoginClick(this.activity, view);
                return;
        }
    }
}
