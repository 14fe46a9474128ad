package net.renralix.app.home.ui.activity

import android.view.View
import net.renralix.app.commonlibs.events.SingleClick

/**
 * The top bar's more button opens the more panel (showMoreType 1), as ibMarkdownAdd does: the
 * panel shows once the keyboard has closed.
 */
class WebViewJsActivityOnMore(private val activity: WebViewJsActivity) : View.OnClickListener {
    @SingleClick
    override fun onClick(view: View?) {
        activity.isShowMore = true
        activity.showMoreType = 1
        activity.hideSoftKeyboard(activity.activity()!!)
    }
}
