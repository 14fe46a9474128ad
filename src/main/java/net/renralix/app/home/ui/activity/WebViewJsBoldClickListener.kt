/*
 * Toggles bold in the WebView editor: the button's selected state decides the direction, the
 * activity's bold drawable is updated at once, and a JavaScript notification is posted to the
 * page.
 */
package net.renralix.app.home.ui.activity

import android.view.View
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.utils.LogUtils

class WebViewJsBoldClickListener(private val activity: WebViewJsActivity) : View.OnClickListener {
    @SingleClick(200L)
    override fun onClick(v: View?) {
        // Selected means bold is on, so this click turns it off; a null view throws.
        val selected = v!!.isSelected
        if (selected) {
            activity.setDrawableBold(false)
            activity.binding.webView.post { cancelBold() }
        } else {
            activity.setDrawableBold(true)
            activity.binding.webView.post { boldLog() }
        }
    }

    /**
     * 取消加粗
     */
    private fun cancelBold() {
        activity.binding.webView.loadUrl("javascript:window.__mxsNotification('cancelMark','bold')")
    }

    /**
     * 加粗
     */
    private fun boldLog() {
        LogUtils.d("调用JS粗体")
        activity.binding.webView.loadUrl("javascript:window.__mxsNotification('bold')")
        activity.showTabBar()
    }
}
