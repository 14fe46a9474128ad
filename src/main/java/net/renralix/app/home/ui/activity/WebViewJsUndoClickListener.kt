/*
 * Forwards an undo request to the editor page in the activity's WebView and then shows the tab
 * bar.
 */
package net.renralix.app.home.ui.activity

import android.view.View

import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.utils.LogUtils

class WebViewJsUndoClickListener(val owner: WebViewJsActivity) : View.OnClickListener {
    /**
     * Undo and redo use 2000 here, against 200 on the formatting buttons.
     */
    @SingleClick(2000)
    override fun onClick(v: View) {
        owner.binding.webView.post { invokeClickHandler(owner) }
    }

    companion object {
        fun invokeClickHandler(activity: WebViewJsActivity) {
            runClick(activity)
        }

        private fun runClick(activity: WebViewJsActivity) {
            activity.binding.webView.loadUrl("javascript:window.__mxsNotification('undo')")
            activity.showTabBar()
            LogUtils.d("调用JS撤销")
        }
    }
}
