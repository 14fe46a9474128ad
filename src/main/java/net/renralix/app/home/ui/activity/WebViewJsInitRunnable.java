/*
 * Runnable that runs one of the bridge callbacks of WebViewJsActivity, chosen by an action code.
 * Each target is a static method on a class named WebViewJsActivity$initBridge$N and receives the
 * stored activity. The codes do not equal the N in the class names; they follow those names sorted
 * as text rather than numerically, so 1 maps to $10 and 9 to $2.
 */
package net.renralix.app.home.ui.activity;

public final class WebViewJsInitRunnable implements Runnable {
    /**
     * Index into the switch in run; it is fixed for the instance's lifetime, so one instance
     * always runs the same bridge callback.
     */
    public final int action;
    public final WebViewJsActivity activity;

    public WebViewJsInitRunnable(WebViewJsActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Codes 0 to 8 cover $1, $10, $12 and $14 through $19, and 9 is $2. Codes 10 to 18 cover
        // $20 to $29 without $22, and $42 sits at 23, between $4 and $5.
        switch (this.action) {
            case 0:
                WebViewJsActivity$initBridge$1.runCallback(this.activity);
                return;
            case 1:
                WebViewJsActivity$initBridge$10.runCallback(this.activity);
                return;
            case 2:
                WebViewJsActivity$initBridge$12.runCallback(this.activity);
                return;
            case 3:
                WebViewJsActivity$initBridge$14.runCallback(this.activity);
                return;
            case 4:
                WebViewJsActivity$initBridge$15.runCallback(this.activity);
                return;
            case 5:
                WebViewJsActivity$initBridge$16.runCallback(this.activity);
                return;
            case 6:
                WebViewJsActivity$initBridge$17.runCallback(this.activity);
                return;
            case 7:
                WebViewJsActivity$initBridge$18.runCallback(this.activity);
                return;
            case 8:
                WebViewJsActivity$initBridge$19.runCallback(this.activity);
                return;
            case 9:
                WebViewJsActivity$initBridge$2.runCallback(this.activity);
                return;
            case 10:
                WebViewJsActivity$initBridge$20.runCallback(this.activity);
                return;
            case 11:
                WebViewJsActivity$initBridge$21.runCallback(this.activity);
                return;
            case 12:
                WebViewJsActivity$initBridge$23.runCallback(this.activity);
                return;
            case 13:
                WebViewJsActivity$initBridge$24.runCallback(this.activity);
                return;
            case 14:
                WebViewJsActivity$initBridge$25.runCallback(this.activity);
                return;
            case 15:
                WebViewJsActivity$initBridge$26.runCallback(this.activity);
                return;
            case 16:
                WebViewJsActivity$initBridge$27.runCallback(this.activity);
                return;
            case 17:
                WebViewJsActivity$initBridge$28.runCallback(this.activity);
                return;
            case 18:
                WebViewJsActivity$initBridge$29.runCallback(this.activity);
                return;
            case 19:
                // $3 is the only class reached twice: code 19 calls its runSecondaryCallback and
                // code 20 its runCallback.
                WebViewJsActivity$initBridge$3.runSecondaryCallback(this.activity);
                return;
            case 20:
                WebViewJsActivity$initBridge$3.runCallback(this.activity);
                return;
            case 21:
                WebViewJsActivity$initBridge$30.runCallback(this.activity);
                return;
            case 22:
                WebViewJsActivity$initBridge$4.runCallback(this.activity);
                return;
            case 23:
                WebViewJsActivity$initBridge$42.runCallback(this.activity);
                return;
            case 24:
                WebViewJsActivity$initBridge$5.runCallback(this.activity);
                return;
            case 25:
                WebViewJsActivity$initBridge$6.runCallback(this.activity);
                return;
            case 26:
                WebViewJsActivity$initBridge$7.runCallback(this.activity);
                return;
            case 27:
                WebViewJsActivity$initBridge$8.runCallback(this.activity);
                return;
            // Code 28 and every value outside 0 to 27 run $9.
            default:
                WebViewJsActivity$initBridge$9.runCallback(this.activity);
                return;
        }
    }
}
