/*
 * Wraps the article calls of ApiArticleService in one ViewModel. Each public method takes a call
 * from apiServer, composes it with applyIoMain using the caller's lifecycle transformer, sometimes
 * adds ProgressTransformer.create(), and subscribes. Results reach callers only through the
 * MutableLiveData fields, with one field per operation. A response with code 0 writes its data or
 * message into that field. Any other code goes to toast. A thrown error goes to
 * ApiErrorHelper.handleApiError. The methods share only apiServer and these fields, and need no
 * particular call order.
 */
package net.renralix.app.apilibs.viewmodels

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import com.trello.rxlifecycle4.LifecycleTransformer

import net.renralix.app.apilibs.interfaces.ApiArticleService
import net.renralix.app.apilibs.utils.APIUtils
import net.renralix.app.apilibs.utils.ApiErrorHelper
import net.renralix.app.apilibs.utils.applyIoMain
import net.renralix.app.apilibs.utils.ProgressTransformer
import net.renralix.app.commonlibs.base.ui.BaseViewModel
import net.renralix.app.commonlibs.basebean.request.article.AddFavoriteRequest
import net.renralix.app.commonlibs.basebean.request.article.ArticleRenameRequest
import net.renralix.app.commonlibs.basebean.request.article.ArticleUpdateListRequest
import net.renralix.app.commonlibs.basebean.request.article.CloneArticleRequest
import net.renralix.app.commonlibs.basebean.request.article.MarkIconRequest
import net.renralix.app.commonlibs.basebean.request.article.UpdateIconTypeRequest
import net.renralix.app.commonlibs.basebean.request.content.ContentRequest
import net.renralix.app.commonlibs.basebean.respone.FavoriteListResponseBean
import net.renralix.app.commonlibs.basebean.respone.LatestArticleListResponseBean
import net.renralix.app.commonlibs.basebean.respone.SearchListResponseBean
import net.renralix.app.commonlibs.basebean.respone.TreeListResponse
import net.renralix.app.commonlibs.basebean.respone.article.ArticleParentResponse
import net.renralix.app.commonlibs.basebean.respone.article.ChildrenResponse
import net.renralix.app.commonlibs.basebean.respone.article.FullArticleResponse
import net.renralix.app.commonlibs.basebean.respone.common.Exts

/**
 * Every subscribe call below throws away the Disposable it returns, and this annotation silences
 * the lint warning about that for the whole class.
 */
@SuppressLint("CheckResult")
class ArticleViewModel : BaseViewModel() {
    /**
     * Created once per ViewModel through APIUtils.create and shared by every method below.
     */
    private val apiServer = APIUtils.create(ApiArticleService::class.java)
    /**
     * Each LiveData here is written only by its matching method, and only when the response code
     * is 0, so on a failure observers see no update and the field keeps its old value. The fields
     * are var, so reassigning one leaves existing observers attached to the old instance. Setting
     * value is a main-thread operation in LiveData, so the subscriptions must deliver on the main
     * thread.
     */
    var markIconLive = MutableLiveData<String>()
    var removeArticleLive = MutableLiveData<String>()
    var articleToParentLive = MutableLiveData<List<ChildrenResponse>>()
    var articleUpdateNameLive = MutableLiveData<String>()
    var addOrUpdateArticleLive = MutableLiveData<String>()
    /**
     * Unlike the other write results, which are String, this field is Boolean and is fed from
     * isSuccess rather than from message or data.
     */
    var articleRenameLive = MutableLiveData<Boolean>()
    var articleRecoverLive = MutableLiveData<String>()
    var deleteUnArticleLive = MutableLiveData<String>()
    var addFavoriteLive = MutableLiveData<String>()
    var favoriteListLive = MutableLiveData<List<FavoriteListResponseBean>>()
    var removeFavoriteLive = MutableLiveData<String>()
    var latestArticleLive = MutableLiveData<List<LatestArticleListResponseBean>>()
    var searchListLive = MutableLiveData<List<SearchListResponseBean>>()
    var updateIconTypeLive = MutableLiveData<String>()
    var articleParentLive = MutableLiveData<List<ArticleParentResponse>>()
    var cloneArticleLive = MutableLiveData<String>()
    var fullArticleLive = MutableLiveData<FullArticleResponse>()
    var postUpdateContentLive = MutableLiveData<String>()
    var updateArticleExtsLive = MutableLiveData<String>()

    /**
     * 获取文章的父级结构
     */
    fun getApiArticleParentList(
        lifecycleTransformer: LifecycleTransformer<Any>?,
        articleId: String?
    ) {
        // ProgressTransformer.create() is composed after applyIoMain here, while
        // getApiArticleToParent subscribes with applyIoMain alone.
        apiServer.getApiArticleParentList(articleId).applyIoMain(
            lifecycleTransformer
        ).compose(ProgressTransformer.create()).subscribe(
            {
                // Code 0 is the only success signal checked; the response's own success flag is
                // ignored here.
                if (it.code == 0) {
                    // as? on a generic List only checks that data is a List, because element types
                    // are erased at runtime. A list of other objects still passes and fails later
                    // when an item is read, and a non-List posts null.
                    articleParentLive.value = it.data as? List<ArticleParentResponse>
                } else {
                    toast(it.message)
                }
            }, { error ->
                ApiErrorHelper.handleApiError(error)
            })
    }

    /**
     * 查询文件树
     */
    fun getApiArticleToParent(lifecycleTransformer: LifecycleTransformer<Any>?, articleId: String?) {
        // No progress transformer is composed, so this tree query runs with only the applyIoMain
        // composition.
        apiServer.getApiArticleToParent(articleId).applyIoMain(lifecycleTransformer)
            .subscribe({ it ->
                if (it.code == 0) {
                    // Posts null rather than skipping the update when data is missing or not a
                    // List.
                    articleToParentLive.value = it.data as? List<ChildrenResponse>
                } else {
                    toast(it.message)
                }
            }, { ApiErrorHelper.handleApiError(it) })
    }

    /**
     * 获取收藏列表
     */
    fun getApiFavoriteList(lifecycleTransformer: LifecycleTransformer<Any>?) {
        apiServer.getApiFavoriteList().applyIoMain(lifecycleTransformer)
            .compose(ProgressTransformer.create()).subscribe({ it ->
                if (it.code == 0) {
                    favoriteListLive.value = it.data as? List<FavoriteListResponseBean>
                } else {
                    toast(it.message)
                }
            }) { ApiErrorHelper.handleApiError(it) }
    }

    /**
     * 获取文章详情
     */
    fun getApiFullArticle(
        lifecycleTransformer: LifecycleTransformer<Any>?,
        articleId: String?,
        isOCI: Boolean
    ) {
        // isOCI is forwarded unchanged to the service, and no progress transformer is composed.
        apiServer.getApiFullArticle(articleId, isOCI).applyIoMain(lifecycleTransformer)
            .subscribe({
                if (it.code == 0) {
                    // A missing data, or one of another type, becomes null and is still posted to
                    // fullArticleLive.
                    fullArticleLive.value = it.data as? FullArticleResponse
                } else {
                    toast(it.message)
                }
            }) { ApiErrorHelper.handleApiError(it) }
    }

    /**
     * 文章搜索
     */
    fun getApiSearchLists(
        lifecycleTransformer: LifecycleTransformer<Any>?,
        keyword: String?,
        pageNo: Int,
        isOCI: Boolean
    ) {
        // The page size is fixed at 10 and pageNo is passed unchanged. Each response replaces
        // searchListLive's value rather than appending, so a caller that pages must keep earlier
        // pages itself.
        apiServer.getApiSearchList(keyword, pageNo, 10, isOCI)
            .applyIoMain(lifecycleTransformer).compose(ProgressTransformer.create())
            .subscribe({ it ->
                if (it.code == 0) {
                    searchListLive.value = it.data as? List<SearchListResponseBean>
                } else {
                    toast(it.message)
                }
            }) { ApiErrorHelper.handleApiError(it) }
    }

    /**
     * 获取最近访问的文档
     */
    fun getLatestArticleList(lifecycleTransformer: LifecycleTransformer<Any>?) {
        // The recent-documents request takes no arguments and is composed without
        // ProgressTransformer.
        apiServer.getApiLatestArticleList().applyIoMain(
            lifecycleTransformer
        ).subscribe(
            {
                if (it.code == 0) {
                    // The whole list is replaced on each success, so calling twice leaves only the
                    // second response.
                    latestArticleLive.value = it.data as? List<LatestArticleListResponseBean>
                } else {
                    toast(it.message)
                }
            }, { ApiErrorHelper.handleApiError(it) })
    }

    /**
     * 收藏
     */
    fun postApiAddFavorite(
        lifecycleTransformer: LifecycleTransformer<Any>?,
        addFavoriteRequest: AddFavoriteRequest?
    ) {
        apiServer.postApiAddFavorite(addFavoriteRequest).applyIoMain(lifecycleTransformer)
            .compose(ProgressTransformer.create()).subscribe(
                {
                    if (it.code == 0) {
                        // The posted text is the response message, not data. as String is a hard
                        // cast, so a null message throws inside the success callback instead of
                        // posting.
                        addFavoriteLive.value = it.message as String
                    } else {
                        toast(it.message)
                    }
                }, { error ->
                    ApiErrorHelper.handleApiError(error)
                })
    }

    /**
     * 添加或更新文件夹
     */
    fun postApiAddOrUpdateArticle(
        lifecycleTransformer: LifecycleTransformer<Any>?,
        articleUpdateListRequest: ArticleUpdateListRequest?
    ) {
        // Sends the request object as given, with no local null check on articleUpdateListRequest.
        apiServer.postApiAddOrUpdateArticle(articleUpdateListRequest).applyIoMain(
            lifecycleTransformer
        ).subscribe({
            if (it.code == 0) {
                // Here the posted String comes from data, not message. A null or non-String data
                // throws at this cast instead of posting.
                addOrUpdateArticleLive.value = it.data as String
            } else {
                toast(it.message)
            }
        }, { ApiErrorHelper.handleApiError(it) })
    }

    /**
     * 恢复
     */
    fun postApiArticleRecover(
        lifecycleTransformer: LifecycleTransformer<Any>?,
        articleIdList: ArrayList<String>?
    ) {
        // The id list goes to postApiActivateArtilce as given, so a null or empty list is sent
        // without any local check.
        apiServer.postApiActivateArtilce(articleIdList).applyIoMain(
            lifecycleTransformer
        ).compose(ProgressTransformer.create()).subscribe({
            if (it.code == 0) {
                articleRecoverLive.value = it.message as String
            } else {
                toast(it.message)
            }
        }, { ApiErrorHelper.handleApiError(it) })
    }

    /**
     * 更新标题
     */
    fun postApiArticleRename(
        lifecycleTransformer: LifecycleTransformer<Any>?,
        bean: ArticleRenameRequest?
    ) {
        apiServer.postApiArticleRename(bean).applyIoMain(lifecycleTransformer)
            .compose(ProgressTransformer.create()).subscribe({
                if (it.code == 0) {
                    // A null isSuccess becomes false, so an observer cannot tell a missing flag
                    // from an explicit false.
                    articleRenameLive.value = it.isSuccess ?: false
                } else {
                    toast(it.message)
                }
            }, { ApiErrorHelper.handleApiError(it) })
    }

    /**
     * 移动
     */
    fun postApiArticleUpdateList(
        lifecycleTransformer: LifecycleTransformer<Any>?,
        treeListResponse: TreeListResponse?
    ) {
        // The whole TreeListResponse is passed to the service, and the result of this move goes to
        // articleUpdateNameLive. Observers of that field therefore receive move results.
        apiServer.postApiArticleUpdateList(treeListResponse).applyIoMain(lifecycleTransformer)
            .subscribe({
                if (it.code == 0) {
                    // Hard cast of data, so a null or non-String data throws here rather than
                    // posting.
                    articleUpdateNameLive.value = it.data as String
                } else {
                    toast(it.message)
                }
            }, { ApiErrorHelper.handleApiError(it) })
    }

    /**
     * 复制文档
     */
    fun postApiCloneArticle(
        lifecycleTransformer: LifecycleTransformer<Any>?,
        cloneArticleRequest: CloneArticleRequest?
    ) {
        apiServer.postApiCloneArticle(cloneArticleRequest)
            .applyIoMain(lifecycleTransformer).compose(ProgressTransformer.create())
            .subscribe({ it ->
                if (it.code == 0) {
                    // Uses as?, so unlike postApiAddOrUpdateArticle a non-String data posts null
                    // instead of throwing.
                    cloneArticleLive.value = it.data as? String
                } else {
                    toast(it.message)
                }
            }) { ApiErrorHelper.handleApiError(it) }
    }

    /**
     * 彻底删除
     */
    fun postApiDeleteUnArticleLive(
        lifecycleTransformer: LifecycleTransformer<Any>?,
        articleIdList: ArrayList<String>?
    ) {
        // The id list reaches postApiDeleteUnative unchanged. The confirmation posted on success
        // is the response message.
        apiServer.postApiDeleteUnative(articleIdList).applyIoMain(
            lifecycleTransformer
        ).compose(ProgressTransformer.create()).subscribe({
            if (it.code == 0) {
                deleteUnArticleLive.value = it.message as String
            } else {
                toast(it.message)
            }
        }, { ApiErrorHelper.handleApiError(it) })
    }

    /**
     * 更新标识
     */
    fun postApiMarkIcon(
        lifecycleTransformer: LifecycleTransformer<Any>?,
        markIconRequest: MarkIconRequest
    ) {
        // markIconRequest is non-null here, unlike most request parameters in this class, and no
        // progress transformer is composed.
        apiServer.postApiMarkIcon(markIconRequest).applyIoMain(
            lifecycleTransformer
        ).subscribe({
            if (it.code == 0) {
                markIconLive.value = it.message as String
            } else {
                toast(it.message)
            }
        }, { ApiErrorHelper.handleApiError(it) })
    }

    /**
     * 移入回收站
     */
    fun postApiRemoveArticle(
        lifecycleTransformer: LifecycleTransformer<Any>?,
        articleId: String
    ) {
        // articleId is a non-null String passed directly rather than wrapped in a request object.
        // Success posts the message to removeArticleLive.
        apiServer.postApiArticleRemove(articleId)
            .applyIoMain(lifecycleTransformer).subscribe({ it ->
                if (it.code == 0) {
                    removeArticleLive.value = it.message as String
                } else {
                    toast(it.message)
                }
            }) { ApiErrorHelper.handleApiError(it) }
    }

    /**
     * 取消收藏
     */
    fun postApiRemoveFavorite(
        lifecycleTransformer: LifecycleTransformer<Any>?,
        addFavoriteRequest: AddFavoriteRequest?
    ) {
        // Removal reuses AddFavoriteRequest, so adding and removing a favorite take the same
        // request shape.
        apiServer.postApiRemoveFavorite(addFavoriteRequest)
            .applyIoMain(lifecycleTransformer).compose(ProgressTransformer.create()).subscribe({
                if (it.code == 0) {
                    removeFavoriteLive.value = it.message as String
                } else {
                    toast(it.message)
                }
            }) { ApiErrorHelper.handleApiError(it) }
    }

    /**
     * 更新文档
     */
    fun postApiUpdateContent(
        lifecycleTransformer: LifecycleTransformer<Any>?,
        contentRequest: ContentRequest?
    ) {
        // contentRequest is sent as given. The posted value on success is the message, which must
        // be a non-null String for the cast below.
        apiServer.postApiUpdateContent(contentRequest)
            .applyIoMain(lifecycleTransformer).compose(ProgressTransformer.create()).subscribe({
                if (it.code == 0) {
                    postUpdateContentLive.value = it.message as String
                } else {
                    toast(it.message)
                }
            }) { ApiErrorHelper.handleApiError(it) }
    }

    /**
     * @param lifecycleTransformer LifecycleTransformer<Any>?
     * @param articleId String?
     * @param exts Exts?
     */
    fun postApiUpdateExts(
        lifecycleTransformer: LifecycleTransformer<Any>?,
        articleId: String?,
        exts: Exts?
    ) {
        // articleId and exts go to the service as two separate arguments, and either may be null
        // since nothing checks them here.
        apiServer.postApiUpdateArticleExts(articleId, exts)
            .applyIoMain(lifecycleTransformer).compose(ProgressTransformer.create()).subscribe({
                if (it.code == 0) {
                    updateArticleExtsLive.value = it.message as String
                } else {
                    toast(it.message)
                }
            }) { ApiErrorHelper.handleApiError(it) }
    }


    /**
     * 用户更改默认文档类型
     */
    fun postApiUpdateIconType(
        lifecycleTransformer: LifecycleTransformer<Any>?,
        updateIconTypeRequest: UpdateIconTypeRequest?
    ) {
        // The request is passed through unchanged, and success posts the response message to
        // updateIconTypeLive.
        apiServer.postApiUpdateIconType(updateIconTypeRequest)
            .applyIoMain(lifecycleTransformer).compose(ProgressTransformer.create())
            .subscribe({
                if (it.code == 0) {
                    updateIconTypeLive.value = it.message as String
                } else {
                    toast(it.message)
                }
            }) { ApiErrorHelper.handleApiError(it) }
    }
}
