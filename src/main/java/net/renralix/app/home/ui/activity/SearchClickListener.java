/*
 * Click listener for SearchActivity: action 0 runs the return handler and every other action runs
 * the clear handler, both receiving the activity and the clicked view.
 */
package net.renralix.app.home.ui.activity;

import android.view.View;

public final class SearchClickListener implements View.OnClickListener {
    public final int action;
    public final SearchActivity activity;

    public SearchClickListener(SearchActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 is checked; 1 and any other code behave the same way.
        switch (this.action) {
            case 0:
                SearchActivity.onReturnClick(this.activity, view);
                return;
            default:
                SearchActivity.onClearClick(this.activity, view);
                return;
        }
    }
}
