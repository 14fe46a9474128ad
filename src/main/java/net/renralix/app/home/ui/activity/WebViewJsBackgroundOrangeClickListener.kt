/*
 * Sends one fixed background color to the page script in the web view. onClick updates the toolbar
 * icons, posts the script calls, then shows the tab bar.
 */
package net.renralix.app.home.ui.activity

import android.view.View

import net.renralix.app.commonlibs.events.SingleClick

class WebViewJsBackgroundOrangeClickListener internal constructor(private val owner: WebViewJsActivity) : View.OnClickListener {
    @SingleClick(200)
    override fun onClick(v: View) {
        owner.setDrawableTextBackground(true)
        owner.setDrawableTextColor(false)
        // The posted calls run only after onClick returns, so showTabBar below runs before them.
        owner.binding.webView.post { invokeClickHandler(owner) }
        owner.showTabBar()
    }

    companion object {
        fun invokeClickHandler(activity: WebViewJsActivity) {
            runClick(activity)
        }

        private fun runClick(activity: WebViewJsActivity) {
            // cancelPointText is always sent ahead of the backgroundColor call in this pair.
            activity.binding.webView.loadUrl("javascript:window.__mxsNotification('cancelPointText')")
            activity.binding.webView.loadUrl("javascript:window.__mxsNotification('backgroundColor','#F2A953')")
        }
    }
}
