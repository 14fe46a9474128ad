/*
 * Applies a text colour in the activity's editor by posting 'cancelBackgroundColor' and then
 * 'textColor' with a fixed hex value.
 */
package net.renralix.app.home.ui.activity

import android.view.View
import net.renralix.app.commonlibs.events.SingleClick

class WebViewJsTextRedClickListener(private val activity: WebViewJsActivity) : View.OnClickListener {
    @SingleClick(200L)
    override fun onClick(v: View?) {
        activity.setDrawableTextColor(true)
        activity.setDrawableTextBackground(false)
        // Queued on the UI thread, so the icons and the tab bar change before the page receives
        // either command.
        activity.binding.webView.post {
            activity.binding.webView.loadUrl("javascript:window.__mxsNotification('cancelBackgroundColor')")
            activity.binding.webView.loadUrl("javascript:window.__mxsNotification('textColor','#C7463A')")
        }
        activity.showTabBar();
    }
}
