/*
 * Acts on the clicked view's selected state. When the view is selected, onClick updates the
 * toolbar icon and posts cancelBackgroundColor to the web view. Otherwise it marks the more panel
 * for type 2 and hides the keyboard, so the panel can appear once the keyboard has closed.
 */
package net.renralix.app.home.ui.activity

import android.view.View

import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.utils.LogUtils

class WebViewJsBackgroundColorClickListener internal constructor(private val owner: WebViewJsActivity) : View.OnClickListener {
    @SingleClick(200)
    override fun onClick(v: View) {
        if (v.isSelected) { //已经选中背景色了,则是要取消
            run {
                owner.setDrawableTextBackground(false)
                // The posted call runs after this click returns, not inside it.
                owner.binding.webView.post { invokeClickHandler(owner) }
            }
        } else {
            run {
                LogUtils.d("调用背景色")
                owner.isShowMore = true
                // Type 2 selects the background color content of the more panel, where the Blue
                // listener sets type 1.
                owner.showMoreType = 2
                owner.hideSoftKeyboard(owner.activity()!!)
            }
        }
    }

    companion object {
        fun invokeClickHandler(activity: WebViewJsActivity) {
            runClick(activity)
        }

        private fun runClick(activity: WebViewJsActivity) {
            activity.binding.webView.loadUrl("javascript:window.__mxsNotification('cancelBackgroundColor')")
        }
    }
}
