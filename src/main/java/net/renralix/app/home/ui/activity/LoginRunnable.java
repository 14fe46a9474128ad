/*
 * Runnable for deferred LoginActivity work: the action code picks the captcha task, the SMS code
 * timer task, or one of three LoginActivity$setSmsCodeTimer$eh$1 outcomes for a response, failure
 * or error.
 */
package net.renralix.app.home.ui.activity;

public final class LoginRunnable implements Runnable {
    public final int action;
    public final LoginActivity activity;

    public LoginRunnable(LoginActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Codes 2 to 4 call methods on LoginActivity$setSmsCodeTimer$eh$1 rather than on
        // LoginActivity; 4 and any higher or negative code run runOnError.
        switch (this.action) {
            case 0:
                LoginActivity.runCaptchaTask(this.activity);
                return;
            case 1:
                LoginActivity.runSmsCodeTimerTask(this.activity);
                return;
            case 2:
                LoginActivity$setSmsCodeTimer$eh$1.runOnResponse(this.activity);
                return;
            case 3:
                LoginActivity$setSmsCodeTimer$eh$1.runOnFailure(this.activity);
                return;
            default:
                LoginActivity$setSmsCodeTimer$eh$1.runOnError(this.activity);
                return;
        }
    }
}
