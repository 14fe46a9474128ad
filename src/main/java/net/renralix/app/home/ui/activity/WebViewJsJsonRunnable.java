/*
 * Runnable that carries a JSONObject to one of two WebViewJsActivity.JSBridge copy-quote methods,
 * the text method for action 0 and the title method otherwise. The JSON captured at construction
 * is the object used whenever the runnable is executed.
 */
package net.renralix.app.home.ui.activity;

import org.json.JSONObject;

public final class WebViewJsJsonRunnable implements Runnable {
    public final int action;
    public final WebViewJsActivity activity;
    /**
     * Stored by reference as given; both branches pass this same object.
     */
    public final JSONObject json;

    public WebViewJsJsonRunnable(WebViewJsActivity activity, JSONObject object, int i) {
        this.action = i;
        this.activity = activity;
        this.json = object;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                WebViewJsActivity.JSBridge.runCopyQuoteText(this.activity, this.json);
                return;
            default:
                WebViewJsActivity.JSBridge.runCopyQuoteTitle(this.activity, this.json);
                return;
        }
    }
}
