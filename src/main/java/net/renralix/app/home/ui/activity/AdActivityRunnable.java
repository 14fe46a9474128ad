/*
 * Runnable that calls either AdActivity.afterConsent or
 * AdActivity$setPolicy$policyDialog$1.confirmPolicy on the stored activity, depending on the
 * action code captured at construction.
 */
package net.renralix.app.home.ui.activity;

public final class AdActivityRunnable implements Runnable {
    public final int action;
    public final AdActivity activity;

    public AdActivityRunnable(AdActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // 0 selects afterConsent; any other code falls through to confirmPolicy.
        switch (this.action) {
            case 0:
                AdActivity.afterConsent(this.activity);
                return;
            default:
                AdActivity$setPolicy$policyDialog$1.confirmPolicy(this.activity);
                return;
        }
    }
}
