/*
 * Wraps the group endpoints of ApiGroupsService so screens can load and save groups through
 * LiveData. Each method sends one request through applyIoMain with the caller's lifecycle
 * transformer. On a response with code 0 it publishes the payload or message to its own LiveData
 * field; any other code shows the server message as a toast, and stream errors go to
 * ApiErrorHelper. The methods share only the service instance, so their call order does not
 * matter.
 */
package net.renralix.app.apilibs.viewmodels

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import com.trello.rxlifecycle4.LifecycleTransformer

import io.reactivex.rxjava3.functions.Consumer

import net.renralix.app.apilibs.interfaces.ApiGroupsService
import net.renralix.app.apilibs.utils.APIUtils
import net.renralix.app.apilibs.utils.ApiErrorHelper
import net.renralix.app.apilibs.utils.ProgressTransformer
import net.renralix.app.apilibs.utils.applyIoMain
import net.renralix.app.commonlibs.base.ui.BaseViewModel
import net.renralix.app.commonlibs.basebean.local.ResultBean
import net.renralix.app.commonlibs.basebean.request.groups.SaveGroupItemRequest
import net.renralix.app.commonlibs.basebean.request.groups.SaveGroupRequest
import net.renralix.app.commonlibs.basebean.request.groups.UpdateItemBatchRequest
import net.renralix.app.commonlibs.basebean.respone.TreeListResponse
import net.renralix.app.commonlibs.basebean.respone.groups.ArticleGroupListResponse
import net.renralix.app.commonlibs.basebean.respone.groups.SimpleGroupResponse

/**
 * The Disposable returned by each subscribe call is discarded, which is why this lint check is
 * suppressed; the request's link to a lifecycle rests on the transformer passed in.
 */
@SuppressLint("CheckResult")
class GroupsViewModel : BaseViewModel() {

    /**
     * Created once per view model and shared by every request method.
     */
    private val apiServer =
        APIUtils.create<ApiGroupsService>(ApiGroupsService::class.java)

    /**
     * Assigning value on a MutableLiveData must happen on the main thread, so the success
     * callbacks below must run there.
     */
    var saveGroupLive = MutableLiveData<String>()
    var saveGroupItemLive = MutableLiveData<String>()
    var simpleGroupLive = MutableLiveData<List<SimpleGroupResponse>>()
    var groupItemListLive = MutableLiveData<List<TreeListResponse>>()
    var updateItemBatchLive = MutableLiveData<String>()
    var articleGroupListLive = MutableLiveData<List<ArticleGroupListResponse>>()

    fun getApiArticleGroupList(lifecycleTransformer: LifecycleTransformer<Any>?, articleId: String?) {
        apiServer.getApiArticleGroupList(articleId)
            .applyIoMain(lifecycleTransformer)
            .subscribe(Consumer {
                // The as? cast checks only that data is a List, because element types are erased;
                // any other shape sets the LiveData to null instead of throwing.
                if (it.code == 0) articleGroupListLive.value = it.data as? List<ArticleGroupListResponse>
                else toast(it.message)
            }, Consumer { ApiErrorHelper.handleApiError(it) })
    }

    fun getApiGroupItemList(lifecycleTransformer: LifecycleTransformer<Any>?, groupId: String?) {
        apiServer.getApiGroupItemList(groupId)
            .applyIoMain(lifecycleTransformer)
            .subscribe(Consumer {
                if (it.code == 0) groupItemListLive.value = it.data as? List<TreeListResponse>
                else toast(it.message)
            }, Consumer { ApiErrorHelper.handleApiError(it) })
    }

    /**
     * isOCI is passed to the service call unchanged.
     */
    fun getApiSimpleGroup(lifecycleTransformer: LifecycleTransformer<Any>?, isOCI: Boolean) {
        apiServer.getApiSimpleGroupList(isOCI)
            .applyIoMain(lifecycleTransformer)
            .subscribe(Consumer {
                if (it.code == 0) simpleGroupLive.value = it.data as? List<SimpleGroupResponse>
                else toast(it.message)
            }, Consumer { ApiErrorHelper.handleApiError(it) })
    }

    /**
     * Only this request also composes ProgressTransformer after applyIoMain.
     */
    fun postApiSaveGroup(lifecycleTransformer: LifecycleTransformer<Any>?, saveGroupRequest: SaveGroupRequest) {
        apiServer.postApiSaveGroup(saveGroupRequest)
            .applyIoMain(lifecycleTransformer)
            .compose(ProgressTransformer.create())
            .subscribe(Consumer {
                // The success path publishes the server's message, not data, and the non-null cast
                // requires that message to be a String.
                if (it.code == 0) saveGroupLive.value = it.message as String
                else toast(it.message)
            }, Consumer { ApiErrorHelper.handleApiError(it) })
    }

    /**
     * Kept for existing callers; the deprecation points to postApiUpdateItemBatch, which reports
     * on updateItemBatchLive.
     */
    @Deprecated("改用UpdateItemBatch")
    fun postApiSaveGroupItem(lifecycleTransformer: LifecycleTransformer<Any>?, saveGroupItemRequest: SaveGroupItemRequest) {
        apiServer.postApiSaveGroupItem(saveGroupItemRequest)
            .applyIoMain(lifecycleTransformer)
            .subscribe(Consumer {
                if (it.code == 0) saveGroupItemLive.value = it.message as String
                else toast(it.message)
            }, Consumer { ApiErrorHelper.handleApiError(it) })
    }

    fun postApiUpdateItemBatch(lifecycleTransformer: LifecycleTransformer<Any>?, updateItemBatchRequest: UpdateItemBatchRequest) {
        apiServer.postApiUpdateItemBatch(updateItemBatchRequest)
            .applyIoMain(lifecycleTransformer)
            .subscribe(Consumer {
                // Observers of updateItemBatchLive receive the message text, the same pattern as
                // saving a group.
                if (it.code == 0) updateItemBatchLive.value = it.message as String
                else toast(it.message)
            }, Consumer { ApiErrorHelper.handleApiError(it) })
    }
}
