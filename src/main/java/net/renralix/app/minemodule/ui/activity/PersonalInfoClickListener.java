/*
 * Wraps a PersonalInfoActivity as a View click listener whose clicks, with the clicked view, go to
 * its back or edit handler.
 */
package net.renralix.app.minemodule.ui.activity;

import android.view.View;

/* Forwards a click to the PersonalInfoActivity handler selected by kind. */
public final class PersonalInfoClickListener implements View.OnClickListener {
    public final int kind;
    public final PersonalInfoActivity activity;

    public PersonalInfoClickListener(PersonalInfoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 means back; any other value, not only 1, means edit.
        switch (kind) {
            case 0:
                PersonalInfoActivity.onBackClick(activity, view);
                return;
            default:
                PersonalInfoActivity.onEditClick(activity, view);
                return;
        }
    }
}
