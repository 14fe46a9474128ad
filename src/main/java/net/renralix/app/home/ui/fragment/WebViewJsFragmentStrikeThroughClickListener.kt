/*
 * Sends a strikeThrough command to the editor page on tap and shows the tab bar again.
 */
package net.renralix.app.home.ui.fragment

import android.view.View
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.utils.LogUtils

/**
 * 删除线（中画线）
 */
class WebViewJsFragmentStrikeThroughClickListener : View.OnClickListener {
    private val fragment: WebViewJsFragment

    constructor(fragment: WebViewJsFragment) {
        this.fragment = fragment
    }


    @SingleClick(interval = 200L)
    override fun onClick(v: View) {
        // The call, showTabBar and the log are posted as one block, so they run in that order once
        // the tap returns.
        fragment.binding.webView.post {
            fragment.binding.webView.loadUrl("javascript:window.__mxsNotification('strikeThrough')")
            fragment.showTabBar()
            LogUtils.d("调用删除线（中画线）")
        }
    }
}
