/*
 * Click listener shared by three screens: the action code decides both which static handler runs
 * and what type the untyped target must have.
 */
package net.renralix.app.home.ui.activity;

import android.view.View;

import net.renralix.app.home.ui.fragment.ThirdLoginFragment;

public final class ClickDelegate implements View.OnClickListener {
    public final int action;
    /**
     * Held as Object because it may be a CloneMoveTreeActivity, a ThirdLoginFragment or a
     * WebViewActivity; the switch casts it.
     */
    public final Object target;

    public ClickDelegate(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 expects a CloneMoveTreeActivity, 1 a ThirdLoginFragment passed to LoginActivity's
        // handler, and anything else a WebViewActivity.
        switch (this.action) {
            case 0:
                CloneMoveTreeActivity.onViewClick((CloneMoveTreeActivity) this.target, view);
                return;
            case 1:
                LoginActivity.onThirdLoginClick((ThirdLoginFragment) this.target, view);
                return;
            default:
                WebViewActivity.onActionBarClick((WebViewActivity) this.target, view);
                return;
        }
    }
}
