/*
 * Clears formatting: resets the bold, text background and text color drawables on the activity,
 * then posts a clearFormatting notification to the page's JavaScript.
 */
package net.renralix.app.home.ui.activity

import android.view.View
import net.renralix.app.commonlibs.events.SingleClick

class WebViewJsClearFormatClickListener(private val activity: WebViewJsActivity) : View.OnClickListener {
    @SingleClick(200L)
    override fun onClick(v: View?) {
        activity.setDrawableBold(false)
        activity.setDrawableTextBackground(false)
        activity.setDrawableTextColor(false)
        activity.binding.webView.post {
            activity.binding.webView.loadUrl("javascript:window.__mxsNotification('clearFormatting')")
        }
    }

}
