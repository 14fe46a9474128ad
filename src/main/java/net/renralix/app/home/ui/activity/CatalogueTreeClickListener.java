/*
 * Click listener that hands a view click to CatalogueTreeActivity: onActionClick for action 0 and
 * onActionMoreClick for every other action code.
 */
package net.renralix.app.home.ui.activity;

import android.view.View;

public final class CatalogueTreeClickListener implements View.OnClickListener {
    public final int action;
    public final CatalogueTreeActivity activity;

    public CatalogueTreeClickListener(CatalogueTreeActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Because the code is final, one instance always routes to the same handler; reaching the
        // other handler needs a second instance.
        switch (this.action) {
            case 0:
                CatalogueTreeActivity.onActionClick(this.activity, view);
                return;
            default:
                CatalogueTreeActivity.onActionMoreClick(this.activity, view);
                return;
        }
    }
}
