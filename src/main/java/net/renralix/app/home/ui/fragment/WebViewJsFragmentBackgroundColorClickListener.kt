/*
 * Handles the fragment's background-colour button according to its selected state. A selected
 * button clears the background icon and posts 'cancelBackgroundColor'. An unselected one opens the
 * more panel with showMoreType 2 and hides the keyboard.
 */
package net.renralix.app.home.ui.fragment

import android.view.View
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.utils.LogUtils

/**
 * 更多-背景色
 */
class WebViewJsFragmentBackgroundColorClickListener : View.OnClickListener {
    private val fragment: WebViewJsFragment

    constructor(fragment: WebViewJsFragment) {
        this.fragment = fragment
    }


    @SingleClick(interval = 200L)
    override fun onClick(v: View) {

        if (v.isSelected) {
            fragment.setDrawableTextBackground(false)
            fragment.binding.webView.post {
                fragment.binding.webView.loadUrl("javascript:window.__mxsNotification('cancelBackgroundColor')")
            }
        } else {
            LogUtils.d("调用背景色")
            // showMoreType is 2 here, while the activity's text-colour listener uses 3.
            fragment.isShowMore = true
            fragment.showMoreType = 2
            // The !! throws if activity() returns null.
            fragment.hideSoftKeyboard(fragment.activity()!!)
        }
    }
}
