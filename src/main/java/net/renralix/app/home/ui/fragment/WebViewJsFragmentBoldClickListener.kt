/*
 * Sends 'bold' to the editor page in the fragment's WebView and then shows the tab bar.
 */
package net.renralix.app.home.ui.fragment

import android.view.View
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.utils.LogUtils

class WebViewJsFragmentBoldClickListener(private val fragment: WebViewJsFragment) : View.OnClickListener{

    @SingleClick(interval = 200L)
    override fun onClick(v: View) {
        // Only posts applyBold; unlike the colour buttons, no toolbar icon state changes
        // here.
        fragment.binding.webView.post { applyBold(fragment) }
    }

    companion object {
        /**
         * Public, so it can be called directly, but WebView calls belong on the UI thread, which
         * onClick ensures by posting.
         */
        fun applyBold(fragment: WebViewJsFragment) {
            //调用富文本加粗
            fragment.binding.webView.loadUrl("javascript:window.__mxsNotification('bold')")
            fragment.showTabBar()
            LogUtils.d("调用JS粗体")
        }
    }
}
