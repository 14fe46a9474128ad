/*
 * Runnable that calls one of two WebViewJsActivity.JSBridge methods with the stored activity:
 * runGetMarkdown for action 0 and runScrollCatalogueToTop for any other action.
 */
package net.renralix.app.home.ui.activity;

public final class WebViewJsRunnable implements Runnable {
    public final int action;
    public final WebViewJsActivity activity;

    public WebViewJsRunnable(WebViewJsActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Unlike WebViewJsJsonRunnable, no payload is captured; the bridge method receives only
        // the activity.
        switch (this.action) {
            case 0:
                WebViewJsActivity.JSBridge.runGetMarkdown(this.activity);
                return;
            default:
                WebViewJsActivity.JSBridge.runScrollCatalogueToTop(this.activity);
                return;
        }
    }
}
