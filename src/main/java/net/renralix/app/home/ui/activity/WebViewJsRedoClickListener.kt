/*
 * Forwards a redo request to the editor page in the activity's WebView and then shows the tab bar.
 */
package net.renralix.app.home.ui.activity

import android.view.View

import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.utils.LogUtils

class WebViewJsRedoClickListener internal constructor(private val owner: WebViewJsActivity) : View.OnClickListener {
    @SingleClick(2000)
    override fun onClick(v: View) {
        // Everything runs inside the posted runnable, including showTabBar, so the activity does
        // not change until the UI queue reaches it.
        owner.binding.webView.post { invokeClickHandler(owner) }
    }

    companion object {
        fun invokeClickHandler(activity: WebViewJsActivity) {
            runClick(activity)
        }

        private fun runClick(activity: WebViewJsActivity) {
            activity.binding.webView.loadUrl("javascript:window.__mxsNotification('redo')")
            activity.showTabBar()
            LogUtils.d("调用JS重做")
        }
    }
}
