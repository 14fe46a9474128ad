/*
 * Turns text from an edit popup into a quote-save request placed after the last item in the
 * fragment's symbol list, then hands it to the fragment.
 */
package net.renralix.app.home.ui.fragment

import android.text.TextUtils
import net.renralix.app.commonlibs.base.actions.dialog.EditPopupCallback
import net.renralix.app.commonlibs.basebean.request.tips.QuoteSaveRequest
import net.renralix.app.commonlibs.basebean.respone.tips.QuoteListResponse

class WebViewJsFragmentQuoteSaveCallback(private val fragment: WebViewJsFragment) : EditPopupCallback{

    override fun submit(content: String?) {
        if (TextUtils.isEmpty(content)) {
            fragment.toast("请输入出处")
            return
        }
        // Sort is one past the last item's sort, or 0 when the adapter is null or empty; a last
        // sort of 4 gives 5. Items must be QuoteListResponse or the cast throws.
        var order: Int = 0
        if (fragment.symbolListAdapter != null && fragment.symbolListAdapter!!.itemCount != 0) {
            val last = fragment.symbolListAdapter!!.getItem(fragment.symbolListAdapter!!.itemCount - 1) as QuoteListResponse
            order = last.sort + 1
        }

        val quoteSaveRequest = QuoteSaveRequest()
        quoteSaveRequest.sort = order
        quoteSaveRequest.tip = content
        quoteSaveRequest.tipId = null

        fragment.getApiDataQuoteSave(quoteSaveRequest)

    }
}
