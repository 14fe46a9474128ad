/*
 * Click listener that sends a view click to WebViewJsActivity: onVditorClick for action 0 and
 * onCreateClick for any other action.
 */
package net.renralix.app.home.ui.activity;

import android.view.View;

public final class WebViewJsClickListener implements View.OnClickListener {
    public final int action;
    public final WebViewJsActivity activity;

    public WebViewJsClickListener(WebViewJsActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any action besides 0 is treated as the create click; there is no error path for an
        // unknown code.
        switch (this.action) {
            case 0:
                WebViewJsActivity.onVditorClick(this.activity, view);
                return;
            default:
                WebViewJsActivity.onCreateClick(this.activity, view);
                return;
        }
    }
}
