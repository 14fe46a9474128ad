/*
 * Requests an upload signature for a file name and the web file record for an app id from an
 * ApiSupportService, storing each successful response in its own LiveData. Both methods use the
 * same check: code 0 casts data to the expected type, any other code goes to toast, and errors go
 * to ApiErrorHelper.
 */
package net.renralix.app.apilibs.viewmodels

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import com.trello.rxlifecycle4.LifecycleTransformer

import net.renralix.app.apilibs.interfaces.ApiSupportService
import net.renralix.app.apilibs.utils.APIUtils
import net.renralix.app.apilibs.utils.ApiErrorHelper
import net.renralix.app.apilibs.utils.applyIoMain
import net.renralix.app.commonlibs.base.ui.BaseViewModel
import net.renralix.app.commonlibs.basebean.respone.config.OssUploadResponse
import net.renralix.app.commonlibs.basebean.respone.config.WebFileResponse

@SuppressLint("CheckResult")
class SupportViewModel : BaseViewModel() {
    private val apiServer = APIUtils.create(ApiSupportService::class.java)
    var webFileLive = MutableLiveData<WebFileResponse>()
    var ossUploadLive = MutableLiveData<OssUploadResponse>()

    fun getApiOssUploadSignature(lifecycleTransformer: LifecycleTransformer<Any>?, fileName: String?) {
        apiServer.getApiOssSignature(fileName)
            .applyIoMain(lifecycleTransformer)
            .subscribe({
                when (it.code) {
                    0 -> {
                        // If data is not an OssUploadResponse, the safe cast yields null, so
                        // observers must handle a null signature.
                        ossUploadLive.value = it.data as? OssUploadResponse
                    }
                    else -> {
                        toast(it.message)
                    }
                }
            }, {
                ApiErrorHelper.handleApiError(it)
            })
    }

    fun getApiWebFile(lifecycleTransformer: LifecycleTransformer<Any>?, appId: String) {
        apiServer.getApiWebFileVersion(appId = appId)
            .applyIoMain(lifecycleTransformer)
            .subscribe({
                when (it.code) {
                    0 -> {
                        // Assigning value calls LiveData.setValue, which must run on the main
                        // thread, so applyIoMain has to deliver results there.
                        webFileLive.value = it.data as? WebFileResponse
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
