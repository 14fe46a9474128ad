/*
 * Applies a text colour in the activity's editor by posting 'cancelBackgroundColor' and then
 * 'textColor' with a fixed hex value.
 */
package net.renralix.app.home.ui.activity

import android.view.View
import net.renralix.app.commonlibs.events.SingleClick

class WebViewJsTextYellowClickListener(private val activity: WebViewJsActivity) : View.OnClickListener {
    @SingleClick(200L)
    override fun onClick(v: View?) {
        activity.setDrawableTextColor(true)
        activity.setDrawableTextBackground(false)
        // The icon updates above and showTabBar below run before these queued commands reach the
        // page.
        activity.binding.webView.post {
            activity.binding.webView.loadUrl("javascript:window.__mxsNotification('cancelBackgroundColor')")
            activity.binding.webView.loadUrl("javascript:window.__mxsNotification('textColor','#D29D36')")
        }
        activity.showTabBar();
    }
}
