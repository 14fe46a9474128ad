/*
 * Sets the text-colour icon and clears the background icon. It then posts 'cancelBackgroundColor'
 * followed by 'textColor' with a fixed hex value to the editor page.
 */
package net.renralix.app.home.ui.activity

import android.view.View

import net.renralix.app.commonlibs.events.SingleClick

class WebViewJsTextGreyClickListener constructor(private val owner: WebViewJsActivity) : View.OnClickListener {
    @SingleClick(200)
    override fun onClick(v: View) {
        owner.setDrawableTextColor(true)
        owner.setDrawableTextBackground(false)
        // The commands run later on the UI queue, after showTabBar below.
        owner.binding.webView.post { invokeClickHandler(owner) }
        owner.showTabBar()
    }

    companion object {
        fun invokeClickHandler(activity: WebViewJsActivity) {
            runClick(activity)
        }

        /**
         * Both loads run back to back in one runnable, with the cancel command first.
         */
        private fun runClick(activity: WebViewJsActivity) {
            activity.binding.webView.loadUrl("javascript:window.__mxsNotification('cancelBackgroundColor')")
            activity.binding.webView.loadUrl("javascript:window.__mxsNotification('textColor','#90949D')")
        }
    }
}
