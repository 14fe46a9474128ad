/*
 * Sends 'saveContent' to the editor page and then takes the activity out of editing mode. The
 * more-panel flag is cleared, the tab bar hidden and the keyboard closed, and the save button is
 * swapped for the back button.
 */
package net.renralix.app.home.ui.activity

import android.view.View

import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.utils.LogUtils

class WebViewJsSaveContentClickListener internal constructor(val owner: WebViewJsActivity) : View.OnClickListener {
    @SingleClick(200)
    override fun onClick(v: View) {
        owner.binding.webView.post { invokeClickHandler(owner) }
    }

    companion object {
        fun invokeClickHandler(activity: WebViewJsActivity) {
            runClick(activity)
        }

        private fun runClick(activity: WebViewJsActivity) {
            activity.binding.webView.loadUrl("javascript:window.__mxsNotification('saveContent')")
            LogUtils.d("调用保存）")
            activity.isShowMore = false
            activity.hiddenTabBar(false)
            // activity() must be non-null here, or the !! throws inside the posted runnable.
            activity.hideSoftKeyboard(activity.activity()!!)
            // INVISIBLE keeps the save button's layout space, unlike GONE.
            activity.binding.itvSave.visibility = View.INVISIBLE
            activity.binding.imgBack.visibility = View.VISIBLE
            activity.isSave = true
        }
    }
}
