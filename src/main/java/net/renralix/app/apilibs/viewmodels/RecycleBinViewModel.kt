/*
 * Fetches the recycle-bin article tree and sends clear, delete and recover requests through an
 * ApiRecycleBinService built by APIUtils, publishing each successful result to its own LiveData.
 * Every method follows the same path: the call passes through applyIoMain with the caller's
 * lifecycle transformer, a response code of 0 stores the data field in the matching LiveData, any
 * other code passes the message to toast, and a stream error goes to ApiErrorHelper. The calls
 * share no state and can be made in any order.
 */
package net.renralix.app.apilibs.viewmodels

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import com.trello.rxlifecycle4.LifecycleTransformer

import net.renralix.app.apilibs.interfaces.ApiRecycleBinService
import net.renralix.app.apilibs.utils.APIUtils
import net.renralix.app.apilibs.utils.ApiErrorHelper
import net.renralix.app.apilibs.utils.applyIoMain
import net.renralix.app.commonlibs.base.ui.BaseViewModel
import net.renralix.app.commonlibs.basebean.request.recycleBin.RecycleBinResumeRequest
import net.renralix.app.commonlibs.basebean.respone.recycleBin.RecycleBinResponse

/**
 * subscribe returns a Disposable that is never stored; the annotation silences the lint warning
 * about ignoring it, so ending a subscription depends on the lifecycle transformer.
 */
@SuppressLint("CheckResult")
class RecycleBinViewModel : BaseViewModel() {
    private val apiServer = APIUtils.create(ApiRecycleBinService::class.java)
    var unActiveArticleTreeLive = MutableLiveData<List<RecycleBinResponse>>()
    var clearRecycleBinLive = MutableLiveData<String>()
    var deleteRecycleBinLive = MutableLiveData<String>()
    var recoverRecycleBinLive = MutableLiveData<String>()


    fun getApiUnActiveArticleTree(lifecycleTransformer: LifecycleTransformer<Any>?) {
        apiServer.getApiUnActiveArticleTree()
            .applyIoMain(lifecycleTransformer)
            .subscribe({
                when (it.code) {
                    0 -> {
                        // Generic types are erased, so this cast only checks that data is a List
                        // and does not check its elements; if data is null or of another type, the
                        // LiveData is set to null, and observers still receive that null.
                        unActiveArticleTreeLive.value = it.data as? List<RecycleBinResponse>
                    }
                    else -> {
                        toast(it.message)
                    }
                }
            }, {
                ApiErrorHelper.handleApiError(it)
            })
    }

    fun postApiClearRecycleBin(lifecycleTransformer: LifecycleTransformer<Any>?) {
        apiServer.postApiClearRecycle()
            .applyIoMain(lifecycleTransformer)
            .subscribe({
                when (it.code) {
                    0 -> {
                        // The three command endpoints read data as a String; a success whose data
                        // is, for example, a number stores null instead of throwing.
                        clearRecycleBinLive.value = it.data as? String
                    }
                    else -> {
                        toast(it.message)
                    }
                }
            }, {
                ApiErrorHelper.handleApiError(it)
            })
    }

    fun postApiDeleteRecycleBin(lifecycleTransformer: LifecycleTransformer<Any>?, ids: List<String>) {
        apiServer.postApiDeleteRecycle(ids)
            .applyIoMain(lifecycleTransformer)
            .subscribe({
                when (it.code) {
                    0 -> {
                        deleteRecycleBinLive.value = it.data as? String
                    }
                    else -> {
                        toast(it.message)
                    }
                }
            }, {
                ApiErrorHelper.handleApiError(it)
            })
    }

    fun postApiRecoverRecycleBin(
        lifecycleTransformer: LifecycleTransformer<Any>?,
        recycleBinResumeRequest: RecycleBinResumeRequest
    ) {
        apiServer.postApiResumeRecycle(recycleBinResumeRequest)
            .applyIoMain(lifecycleTransformer)
            .subscribe({
                when (it.code) {
                    0 -> {
                        recoverRecycleBinLive.value = it.data as? String
                    }
                    else -> {
                        toast(it.message)
                    }
                }
            }, {
                ApiErrorHelper.handleApiError(it)
            })
    }
}
