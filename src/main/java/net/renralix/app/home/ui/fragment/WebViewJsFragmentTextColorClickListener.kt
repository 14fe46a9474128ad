/*
 * Toggles the text-color tool. If the button is selected, it turns the icon off and asks the page
 * for cancelPointText. Otherwise it flags the more panel with type 3 and hides the keyboard.
 */
package net.renralix.app.home.ui.fragment

import android.view.View
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.utils.LogUtils

/**
 * 字体颜色
 */
class WebViewJsFragmentTextColorClickListener : View.OnClickListener {
    private val fragment: WebViewJsFragment

    constructor(fragment: WebViewJsFragment) {
        this.fragment = fragment
    }


    @SingleClick(interval = 200L)
    override fun onClick(v: View) {

        // This listener reads isSelected but never sets it.
        if (v.isSelected ) {
            fragment.setDrawableTextColor(false)
            fragment.binding.webView.post {
                fragment.binding.webView.loadUrl("javascript:window.__mxsNotification('cancelPointText')")
            }
        } else {
            LogUtils.d("调用字体颜色")
            fragment.isShowMore = true
            fragment.showMoreType = 3
            // activity()!! throws if the fragment has no activity.
            fragment.hideSoftKeyboard(fragment.activity()!!)

        }


    }


}
