/*
 * Wraps the insight list, save and remove calls of ApiInsightService, each with its own
 * MutableLiveData for results. Every call routes through applyIoMain with the caller's
 * LifecycleTransformer, then treats any response code other than 0 as failure: it toasts the
 * server message and returns without touching the LiveData. Stream errors go to ApiErrorHelper
 * instead. On success the payload is cast and published, with an empty fallback when it is null or
 * of another type.
 */
package net.renralix.app.apilibs.viewmodels

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.trello.rxlifecycle4.LifecycleTransformer
import net.renralix.app.apilibs.interfaces.ApiInsightService
import net.renralix.app.apilibs.utils.APIUtils
import net.renralix.app.apilibs.utils.ApiErrorHelper
import net.renralix.app.apilibs.utils.ProgressTransformer
import net.renralix.app.apilibs.utils.applyIoMain
import net.renralix.app.commonlibs.base.ui.BaseViewModel
import net.renralix.app.commonlibs.basebean.request.insight.InsightSaveRequest
import net.renralix.app.commonlibs.basebean.respone.insight.InsightListResponse

/**
 * The Disposables returned by subscribe are never kept, so the CheckResult lint warning is
 * suppressed for the whole class.
 */
@SuppressLint("CheckResult")
class InsightViewModel : BaseViewModel() {

    private val apiServer = APIUtils.create(ApiInsightService::class.java)

    /**
     * Gets a new value only after a code-0 response, so a failed call leaves the last list in
     * place.
     */
    var insightListLive = MutableLiveData<List<InsightListResponse>>()
    var insightSaveLive = MutableLiveData<String>()
    var insightRemoveLive = MutableLiveData<String>()

    /**
     * pageNo and pageSize go to the service unchanged, and each success replaces the whole value,
     * so merging pages is up to the observer.
     */
    fun getApiInsightList(lifecycleTransformer: LifecycleTransformer<Any>, pageNo: Int, pageSize: Int) {
        apiServer.getApiInsightList(pageNo, pageSize)
            .applyIoMain(lifecycleTransformer)
            .compose(ProgressTransformer.create())
            .subscribe({
                if(it.code != 0){
                    toast(it.message)
                    return@subscribe
                }
                // A null or non-list payload becomes an empty list, so observers cannot tell "no
                // data" from "zero items".
                insightListLive.value = (it.data as? List<InsightListResponse>) ?: emptyList()
            },{
                ApiErrorHelper.handleApiError(it)
            })
    }

    /**
     * id may be null and is passed through as is; unlike the list and save calls, no
     * ProgressTransformer is composed here.
     */
    fun postApiInsightRemove(lifecycleTransformer: LifecycleTransformer<Any>, id: String?) {
        apiServer.postApiInsightRemove(id)
            .applyIoMain(lifecycleTransformer)
            .subscribe({
                if(it.code != 0){
                    toast(it.message)
                    return@subscribe
                }
                // A success with a null or non-string payload still publishes "", so observers
                // fire on every code-0 response.
                insightRemoveLive.value = ((it.data as? String) ?: "")
            },{
                ApiErrorHelper.handleApiError(it)
            })
    }

    fun postApiInsightSave(lifecycleTransformer: LifecycleTransformer<Any>, insightSaveRequest: InsightSaveRequest) {
        apiServer.postApiInsightSave(insightSaveRequest)
            .applyIoMain(lifecycleTransformer)
            .compose(ProgressTransformer.create())
            .subscribe({
                if(it.code != 0){
                    toast(it.message)
                    return@subscribe
                }
                insightSaveLive.value = ((it.data as? String) ?: "")
            },{
                ApiErrorHelper.handleApiError(it)
            })
    }
}
