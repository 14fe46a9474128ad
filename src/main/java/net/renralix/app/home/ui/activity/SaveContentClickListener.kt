/*
 * Click handler that asks the web page to save its content through a JavaScript notification, then
 * hides the soft keyboard.
 */
package net.renralix.app.home.ui.activity

import android.view.View
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.utils.LogUtils
import net.renralix.app.databinding.ActivityWebviewJsBinding

class SaveContentClickListener(activity: WebViewJsActivity) : View.OnClickListener {

    private val activity: WebViewJsActivity

    init {
        this.activity = activity
    }

    @SingleClick
    override fun onClick(view: View?) {
        (activity.binding as ActivityWebviewJsBinding).webView.loadUrl("javascript:window.__mxsNotification('saveContent')")
        LogUtils.d("调用保存）")
        // The page script does the saving; only the keyboard is handled here.
        activity.hideSoftKeyboard(activity.activity()!!)
    }
}
