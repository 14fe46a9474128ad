/*
 * Submits the quote source from an edit popup: empty input toasts and returns; otherwise a save
 * request without a tip id goes to the activity.
 */
package net.renralix.app.home.ui.activity

import android.text.TextUtils
import net.renralix.app.commonlibs.base.actions.dialog.EditPopupCallback
import net.renralix.app.commonlibs.basebean.request.tips.QuoteSaveRequest

class WebViewJsEditPopupCallback(private val activity: WebViewJsActivity) : EditPopupCallback {
    override fun submit(content: String?) {
        if (TextUtils.isEmpty(content)) {
            activity.toast("请输入出处")
            return
        }
        // New quote goes after the last one in the list
        var sort = 0
        if (activity.symbolListAdapter != null && activity.symbolListAdapter!!.itemCount != 0) {
            // Example: if the last item has sort 4, the new quote gets 5; an empty or missing
            // adapter gives 0.
            sort = activity.symbolListAdapter!!.getItem(activity.symbolListAdapter!!.itemCount - 1).sort + 1
        }
        val request = QuoteSaveRequest()
        request.tipId = null
        request.tip = content
        request.sort = sort
        activity.getApiDataQuoteSave(request)
    }
}
