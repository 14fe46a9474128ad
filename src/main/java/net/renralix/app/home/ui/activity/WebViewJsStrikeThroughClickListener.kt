/*
 * Sends 'strikeThrough' to the editor page in the activity's WebView and then shows the tab bar.
 */
package net.renralix.app.home.ui.activity

import android.view.View

import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.utils.LogUtils

class WebViewJsStrikeThroughClickListener constructor(val owner: WebViewJsActivity) : View.OnClickListener {
    @SingleClick(200)
    override fun onClick(v: View) {
        // The command, the tab bar and the log line all run later, in that order, inside this
        // posted runnable on the UI thread.
        owner.binding.webView.post { invokeClickHandler(owner) }
    }

    companion object {
        fun invokeClickHandler(activity: WebViewJsActivity) {
            runClick(activity)
        }

        private fun runClick(activity: WebViewJsActivity) {
            activity.binding.webView.loadUrl("javascript:window.__mxsNotification('strikeThrough')")
            activity.showTabBar()
            LogUtils.d("调用删除线（中画线）")
        }
    }
}
