/*
 * Click listener that forwards a view click to one of two CatalogueMindActivity rename-popup
 * handlers, chosen by the action code stored at construction.
 */
package net.renralix.app.home.ui.activity;

import android.view.View;

public final class CatalogueMindClickListener implements View.OnClickListener {
    public final int action;
    public final CatalogueMindActivity activity;

    public CatalogueMindClickListener(CatalogueMindActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 reaches onPopRenameClick; every other code goes to onPopRenameActionClick, so an
        // unexpected code is not rejected.
        switch (this.action) {
            case 0:
                CatalogueMindActivity.onPopRenameClick(this.activity, view);
                return;
            default:
                CatalogueMindActivity.onPopRenameActionClick(this.activity, view);
                return;
        }
    }
}
