/*
 * Loads the tree list for an article id from ApiArticleService and publishes it to treeListLive
 * when the response code is 0; otherwise it passes the message to toast, or the error to
 * ApiErrorHelper.
 */
package net.renralix.app.apilibs.viewmodels

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import com.trello.rxlifecycle4.LifecycleTransformer

import net.renralix.app.apilibs.interfaces.ApiArticleService
import net.renralix.app.apilibs.utils.APIUtils
import net.renralix.app.apilibs.utils.ApiErrorHelper
import net.renralix.app.apilibs.utils.applyIoMain
import net.renralix.app.commonlibs.base.ui.BaseViewModel
import net.renralix.app.commonlibs.basebean.respone.TreeListResponse

@SuppressLint("CheckResult")
class TreeListViewModel : BaseViewModel() {
    private val apiServer = APIUtils.create(ApiArticleService::class.java)
    var treeListLive = MutableLiveData<List<TreeListResponse>>()
    /**
     * articleId may be null and is passed unchanged, with isOCI, to the service; each call starts
     * a new request, and whichever success arrives last sets the value.
     */
    fun getApiTreeList(lifecycleTransformer: LifecycleTransformer<Any>?, articleId: String?, isOCI: Boolean) {
        apiServer.getApiTreeList(articleId, isOCI)
            .applyIoMain(lifecycleTransformer)
            .subscribe({
                when (it.code) {
                    0 -> {
                        treeListLive.value = it.data as? List<TreeListResponse>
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
