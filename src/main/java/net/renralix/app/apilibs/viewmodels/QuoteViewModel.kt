/*
 * Wraps the quote list, save and remove calls of ApiQuoteService, each reporting through its own
 * MutableLiveData. Each call applies applyIoMain with the caller's LifecycleTransformer. A
 * response code other than 0 is treated as failure: the message is toasted and nothing is
 * published. Stream errors go to ApiErrorHelper. The list call publishes the payload, while save
 * and remove publish the server's message text instead.
 */
package net.renralix.app.apilibs.viewmodels

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.trello.rxlifecycle4.LifecycleTransformer
import net.renralix.app.apilibs.interfaces.ApiQuoteService
import net.renralix.app.apilibs.utils.APIUtils
import net.renralix.app.apilibs.utils.ApiErrorHelper
import net.renralix.app.apilibs.utils.ProgressTransformer
import net.renralix.app.apilibs.utils.applyIoMain
import net.renralix.app.commonlibs.base.ui.BaseViewModel
import net.renralix.app.commonlibs.basebean.request.tips.QuoteSaveRequest
import net.renralix.app.commonlibs.basebean.respone.tips.QuoteListResponse

/**
 * The subscribe calls drop their Disposables, so the CheckResult lint warning is suppressed.
 */
@SuppressLint("CheckResult")
class QuoteViewModel : BaseViewModel() {

    private val apiServer = APIUtils.create(ApiQuoteService::class.java)

    var quoteListLive = MutableLiveData<List<QuoteListResponse>>()
    /**
     * Carries the server message from a successful save, not a payload.
     */
    var saveQuoteLive = MutableLiveData<String>()
    var removeQuoteLive = MutableLiveData<String>()

    fun getApiQuoteList(lifecycleTransformer: LifecycleTransformer<Any>) {
        apiServer.getApiQuoteList()
            .applyIoMain(lifecycleTransformer)
            .subscribe({
                if(it.code != 0){
                    toast(it.message)
                    return@subscribe
                }
                // A null or non-list payload is published as an empty list.
                quoteListLive.value = (it.data as? List<QuoteListResponse>) ?: emptyList()
            },{
                ApiErrorHelper.handleApiError(it)
            })
    }

    /**
     * Only removal composes ProgressTransformer in this class; saving does not.
     */
    fun postApiRemoveQuote(lifecycleTransformer: LifecycleTransformer<Any>, quoteId: String) {
        apiServer.postApiQuoteRemove(quoteId)
            .applyIoMain(lifecycleTransformer)
            .compose(ProgressTransformer.create())
            .subscribe({
                if(it.code != 0){
                    toast(it.message)
                    return@subscribe
                }
                // Publishes the response message, with "" when it is null, so observers fire on
                // every successful removal.
                removeQuoteLive.value = it.message ?: ""
            },{
                ApiErrorHelper.handleApiError(it)
            })
    }

    fun postApiSaveQuote(lifecycleTransformer: LifecycleTransformer<Any>, quoteSaveRequest: QuoteSaveRequest) {
        apiServer.postApiQuoteSave(quoteSaveRequest)
            .applyIoMain(lifecycleTransformer)
            .subscribe({
                if(it.code != 0){
                    toast(it.message)
                    return@subscribe
                }
                // As with removal, the message text is published, not it.data.
                saveQuoteLive.value = it.message ?: ""
            },{
                ApiErrorHelper.handleApiError(it)
            })
    }
}
