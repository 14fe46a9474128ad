/*
 * On tap, tells the editor page to save and leaves editing mode. It drops the extra panel, hides
 * the tab bar and the keyboard, and swaps save, undo and redo for back and close.
 */
package net.renralix.app.home.ui.fragment

import android.app.Activity
import android.view.View
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.utils.ActivityStack
import net.renralix.app.commonlibs.utils.LogUtils

/**
 * 保存
 */
class WebViewJsFragmentSaveContentClickListener : View.OnClickListener {
    private val fragment: WebViewJsFragment

    constructor(fragment: WebViewJsFragment) {
        this.fragment = fragment
    }


    @SingleClick(interval = 200L)
    override fun onClick(v: View) {
        fragment.binding.webView.post {
            fragment.binding.webView.loadUrl("javascript:window.__mxsNotification('saveContent')")
            LogUtils.d("调用保存")
            fragment.isShowMore = false
            fragment.hiddenTabBar(false)
            // Uses the top activity on the stack; the !! throws if the stack is empty.
            val activity: Activity = ActivityStack.instance().topActivity()!!
            fragment.hideSoftKeyboard(activity)
            // INVISIBLE keeps the save button's space, while undo and redo are GONE and take none.
            fragment.binding.itvSave.visibility = View.INVISIBLE
            fragment.binding.imgBack.visibility = View.VISIBLE
            fragment.binding.imgUndo.visibility = View.GONE
            fragment.binding.imgRedo.visibility = View.GONE
            fragment.binding.imgClose.visibility = View.VISIBLE
            fragment.isSave = true
        }
    }
}
