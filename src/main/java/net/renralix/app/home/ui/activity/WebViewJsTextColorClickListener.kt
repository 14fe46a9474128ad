/*
 * Handles the text-colour button according to its selected state. A selected button clears the
 * text-colour icon and posts 'cancelPointText' to the editor page. An unselected one opens the
 * more panel with showMoreType 3 and hides the keyboard.
 */
package net.renralix.app.home.ui.activity

import android.view.View

import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.utils.LogUtils

class WebViewJsTextColorClickListener internal constructor(private val owner: WebViewJsActivity) : View.OnClickListener {
    @SingleClick(200)
    override fun onClick(v: View) {
        if (v.isSelected) { //已经选中字体颜色了,则是要取消
            run {
                owner.setDrawableTextColor(false)
                owner.binding.webView.post { invokeClickHandler(owner) }
            }
        } else {
            run {
                LogUtils.d("调用字体颜色")
                owner.isShowMore = true
                owner.showMoreType = 3
                // The !! throws if activity() returns null.
                owner.hideSoftKeyboard(owner.activity()!!)
            }
        }
    }

    companion object {
        fun invokeClickHandler(activity: WebViewJsActivity) {
            runClick(activity)
        }

        private fun runClick(activity: WebViewJsActivity) {
            activity.binding.webView.loadUrl("javascript:window.__mxsNotification('cancelPointText')")
        }
    }
}
