/*
 * Sends 'paragraphFormat' with 'H3' to the editor page, then shows the tab bar and logs.
 */
package net.renralix.app.home.ui.fragment

import android.view.View
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.utils.LogUtils

class WebViewJsFragmentH3ClickListener(private val fragment: WebViewJsFragment) : View.OnClickListener{

    @SingleClick(interval = 200L)
    override fun onClick(v: View) {
        // Only posts applyHeading3; no toolbar icon state changes here.
        fragment.binding.webView.post { applyHeading3(fragment) }
    }

    companion object {
        /**
         * Public, so it may be called directly, but only on the UI thread, as onClick ensures.
         */
        fun applyHeading3(fragment: WebViewJsFragment) {
            fragment.binding.webView.loadUrl("javascript:window.__mxsNotification('paragraphFormat','H3')")
            fragment.showTabBar()
            LogUtils.d("调用H3")
        }
    }
}
