/*
 * Applies a text colour in the activity's editor by posting 'cancelBackgroundColor' and then
 * 'textColor' with a fixed hex value.
 */
package net.renralix.app.home.ui.activity

import android.view.View
import net.renralix.app.commonlibs.events.SingleClick

class WebViewJsTextGreenClickListener(private val activity: WebViewJsActivity) : View.OnClickListener {
    @SingleClick(200L)
    override fun onClick(v: View?) {
        activity.setDrawableTextColor(true)
        activity.setDrawableTextBackground(false)
        // Queued, so the icon updates above and showTabBar below happen before either command
        // runs.
        activity.binding.webView.post {
            activity.binding.webView.loadUrl("javascript:window.__mxsNotification('cancelBackgroundColor')")
            activity.binding.webView.loadUrl("javascript:window.__mxsNotification('textColor','#529F38')")
        }
        activity.showTabBar();
    }
}
