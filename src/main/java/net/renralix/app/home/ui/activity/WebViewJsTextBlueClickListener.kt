/*
 * Applies a text colour in the activity's editor by sending 'cancelBackgroundColor' and then
 * 'textColor' with a fixed hex value.
 */
package net.renralix.app.home.ui.activity

import android.view.View
import net.renralix.app.commonlibs.events.SingleClick

class WebViewJsTextBlueClickListener(private val activity: WebViewJsActivity) : View.OnClickListener {
    @SingleClick(200L)
    override fun onClick(v: View?) {
        activity.setDrawableTextColor(true)
        activity.setDrawableTextBackground(false)
        // The icon changes above and showTabBar below both run before these queued commands reach
        // the page.
        activity.binding.webView.post {
            activity.binding.webView.loadUrl("javascript:window.__mxsNotification('cancelBackgroundColor')")
            activity.binding.webView.loadUrl("javascript:window.__mxsNotification('textColor','#1380FF')")
        }
        activity.showTabBar();
    }
}
