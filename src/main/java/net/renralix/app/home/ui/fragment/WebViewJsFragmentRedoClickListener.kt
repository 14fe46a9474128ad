/*
 * Sends a redo command to the editor page on tap, then shows the tab bar.
 */
package net.renralix.app.home.ui.fragment

import android.view.View
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.utils.LogUtils

/**
 * 重做
 */
class WebViewJsFragmentRedoClickListener : View.OnClickListener {
    private val fragment: WebViewJsFragment

    constructor(fragment: WebViewJsFragment) {
        this.fragment = fragment
    }


    /**
     * Uses 2000L, a longer interval than the 200L on the formatting listeners.
     */
    @SingleClick(interval = 2000L)
    override fun onClick(v: View) {
        // The JS call, showTabBar and the log run together from the WebView's queue, after the tap
        // returns.
        fragment.binding.webView.post {
            fragment.binding.webView.loadUrl("javascript:window.__mxsNotification('redo')")
            fragment.showTabBar()
            LogUtils.d("调用JS重做")
        }
    }
}
