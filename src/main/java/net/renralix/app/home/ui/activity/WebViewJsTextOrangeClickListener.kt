/*
 * Applies a text colour in the activity's editor by posting 'cancelBackgroundColor' and then
 * 'textColor' with a fixed hex value.
 */
package net.renralix.app.home.ui.activity

import android.view.View
import net.renralix.app.commonlibs.events.SingleClick

class WebViewJsTextOrangeClickListener(private val activity: WebViewJsActivity) : View.OnClickListener {
    @SingleClick(200L)
    override fun onClick(v: View?) {
        activity.setDrawableTextColor(true)
        activity.setDrawableTextBackground(false)
        // The icon updates and showTabBar run first, because this block only runs when the UI
        // queue reaches it.
        activity.binding.webView.post {
            activity.binding.webView.loadUrl("javascript:window.__mxsNotification('cancelBackgroundColor')")
            activity.binding.webView.loadUrl("javascript:window.__mxsNotification('textColor','#D07D2D')")
        }
        activity.showTabBar();
    }
}
