/*
 * A tap sends the editor page a paragraphFormat message with the level H1, then shows the tab bar
 * again.
 */
package net.renralix.app.home.ui.activity

import android.view.View
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.utils.LogUtils

class WebViewJsH1ClickListener(private val activity: WebViewJsActivity) : View.OnClickListener {
    @SingleClick(200L)
    override fun onClick(v: View?) {
        // Posted, so the page call runs only after this click has returned.
        activity.binding.webView.post { paragraphFormatH1() }
    }

    private fun paragraphFormatH1() {
        activity.binding.webView.loadUrl("javascript:window.__mxsNotification('paragraphFormat','H1')")
        activity.showTabBar()
        LogUtils.d("调用H1")
    }
}
