/*
 * Click listener giving MainActivity two handlers on one class: action 0 calls onPrimaryClick and
 * every other action calls onSecondaryClick, each with the clicked view.
 */
package net.renralix.app.home.ui.activity;

import android.view.View;

public final class MainClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The choice is read per click from a final field, so an instance cannot switch handlers
        // after construction.
        switch (this.action) {
            case 0:
                MainActivity.onPrimaryClick(this.activity, view);
                return;
            default:
                MainActivity.onSecondaryClick(this.activity, view);
                return;
        }
    }
}
