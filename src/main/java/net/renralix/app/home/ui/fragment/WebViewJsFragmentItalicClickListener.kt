/*
 * Sends 'italic' to the editor page in the fragment's WebView, then shows the tab bar and logs.
 */
package net.renralix.app.home.ui.fragment

import android.view.View
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.utils.LogUtils

class WebViewJsFragmentItalicClickListener(private val fragment: WebViewJsFragment) : View.OnClickListener{

    @SingleClick(interval = 200L)
    override fun onClick(v: View) {
        // Only posts applyItalic; no toolbar icon state changes here.
        fragment.binding.webView.post { applyItalic(fragment) }
    }

    companion object {
        /**
         * Public, so it may be called directly, but only on the UI thread, as onClick ensures.
         */
        fun applyItalic(fragment: WebViewJsFragment) {
            fragment.binding.webView.loadUrl("javascript:window.__mxsNotification('italic')")
            fragment.showTabBar()
            LogUtils.d("调用JS斜体")
        }
    }
}
