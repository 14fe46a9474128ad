/*
 * Runs one of two activity tasks when executed, with the action code given at construction
 * deciding which activity method receives the stored activity.
 */
package net.renralix.app.home.ui.activity;

import net.renralix.app.commonlibs.base.ui.BaseActivity;

public final class ActivityRunnable implements Runnable {
    public final int action;
    public final BaseActivity activity;

    public ActivityRunnable(BaseActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Action 0 runs the bind-phone task; every other value, not only 1, runs the main
        // activity's create task, so the activity must then be a MainActivity.
        switch (this.action) {
            case 0:
                BindPhoneActivity.runHandlerTask((BindPhoneActivity) this.activity);
                return;
            default:
                MainActivity.onCreateTask((MainActivity) this.activity);
                return;
        }
    }
}
