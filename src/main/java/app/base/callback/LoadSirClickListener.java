/*
 * Turns a LoadSirCallback into a View click listener. Each click goes to the empty-view click
 * handler on BaseActivity or BaseFragment, with the callback and the clicked view.
 */
package app.base.callback;

import android.view.View;

import net.renralix.app.commonlibs.base.actions.loadsir.LoadSirCallback;
import net.renralix.app.commonlibs.base.ui.BaseActivity;
import net.renralix.app.commonlibs.base.ui.BaseFragment;

/* Forwards a click on a LoadSir page to BaseActivity (kind 0) or BaseFragment. */
public final class LoadSirClickListener implements View.OnClickListener {
    public final int kind;
    public final LoadSirCallback callback;

    public LoadSirClickListener(LoadSirCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 routes to BaseActivity; any other value, not just 1, routes to BaseFragment.
        switch (kind) {
            case 0:
                BaseActivity.onEmptyViewClick(callback, view);
                return;
            default:
                BaseFragment.onEmptyViewClick(callback, view);
                return;
        }
    }
}
