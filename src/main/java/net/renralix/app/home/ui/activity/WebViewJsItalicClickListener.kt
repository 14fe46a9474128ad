/*
 * On click, posts an italic command to the page's JavaScript, then shows the activity's tab bar.
 */
package net.renralix.app.home.ui.activity

import android.view.View
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.utils.LogUtils

class WebViewJsItalicClickListener(private val activity: WebViewJsActivity) : View.OnClickListener {
    @SingleClick(200L)
    override fun onClick(v: View?) {
        // No selected state is read, so every click sends the same command.
        activity.binding.webView.post { italicLog() }
    }

    private fun italicLog() {
        activity.binding.webView.loadUrl("javascript:window.__mxsNotification('italic')")
        activity.showTabBar()
        LogUtils.d("调用JS斜体")
    }
}
