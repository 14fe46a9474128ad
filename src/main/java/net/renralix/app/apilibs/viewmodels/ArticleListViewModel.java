/*
 * Exposes article API calls to screens: each public method sends one request through the
 * ApiArticleService from APIUtils and publishes the result in one MutableLiveData field that the
 * UI observes. Every request is composed with IoMainTransformer bound to the caller's lifecycle
 * transformer, so network work runs on the io scheduler and callbacks run on the main thread. Most
 * requests also add ProgressTransformer. Success writes the payload, the message or the success
 * flag into a field. Failure only shows the NetWorkError message as a toast.
 */
package net.renralix.app.apilibs.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.trello.rxlifecycle4.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

import net.renralix.app.apilibs.interfaces.ApiArticleService;
import net.renralix.app.apilibs.interfaces.ApiObserver;
import net.renralix.app.apilibs.utils.APIUtils;
import net.renralix.app.apilibs.utils.IoMainTransformer;
import net.renralix.app.apilibs.utils.NetWorkError;
import net.renralix.app.apilibs.utils.ProgressTransformer;
import net.renralix.app.commonlibs.base.actions.ToastAction;
import net.renralix.app.commonlibs.base.ui.BaseViewModel;
import net.renralix.app.commonlibs.basebean.local.ResultBean;
import net.renralix.app.commonlibs.basebean.request.article.AddFavoriteRequest;
import net.renralix.app.commonlibs.basebean.request.article.ArticleRenameRequest;
import net.renralix.app.commonlibs.basebean.request.article.ArticleUpdateListRequest;
import net.renralix.app.commonlibs.basebean.request.article.CloneArticleRequest;
import net.renralix.app.commonlibs.basebean.request.article.UpdateIconTypeRequest;
import net.renralix.app.commonlibs.basebean.request.content.ContentRequest;
import net.renralix.app.commonlibs.basebean.respone.ArticleDetailResponse;
import net.renralix.app.commonlibs.basebean.respone.ArticleListResponseBean;
import net.renralix.app.commonlibs.basebean.respone.FavoriteListResponseBean;
import net.renralix.app.commonlibs.basebean.respone.LatestArticleListResponseBean;
import net.renralix.app.commonlibs.basebean.respone.RecycleBinResponse;
import net.renralix.app.commonlibs.basebean.respone.SearchListResponseBean;
import net.renralix.app.commonlibs.basebean.respone.TreeListResponse;
import net.renralix.app.commonlibs.basebean.respone.article.ArticleParentResponse;
import net.renralix.app.commonlibs.basebean.respone.article.ChildrenResponse;
import net.renralix.app.commonlibs.basebean.respone.article.FullArticleResponse;

public class ArticleListViewModel extends BaseViewModel implements ToastAction {

    /**
     * Replaced wholesale by each successful getArticleList, never merged.
     */
    public MutableLiveData<List<ArticleListResponseBean>> articleListLive = new MutableLiveData<>();
    public MutableLiveData<ArticleDetailResponse> articleDetailLive = new MutableLiveData<>();
    /**
     * Set by postArticleUpdateList with the response data cast to String, not by the rename call.
     */
    public MutableLiveData<String> articleUpdateNameLive = new MutableLiveData<>();
    /**
     * Receives the response data, cast to String, from postAddOrUpdateArticle.
     */
    public MutableLiveData<String> addOrUpdateArticleLive = new MutableLiveData<>();
    /**
     * Gets response.isSuccess() from postArticleRename, so observers see a flag rather than a
     * message.
     */
    public MutableLiveData<Boolean> articleRenameLive = new MutableLiveData<>();
    public MutableLiveData<String> articleRemoveLive = new MutableLiveData<>();
    public MutableLiveData<List<RecycleBinResponse>> unArticleListLive = new MutableLiveData<>();
    public MutableLiveData<String> articleRecoverLive = new MutableLiveData<>();
    /**
     * Gets the server message after postDeleteUnative succeeds.
     */
    public MutableLiveData<String> deleteUnativeLive = new MutableLiveData<>();
    public MutableLiveData<String> addFavoriteLive = new MutableLiveData<>();
    public MutableLiveData<List<FavoriteListResponseBean>> favoriteListLive = new MutableLiveData<>();
    public MutableLiveData<String> removeFavoriteLive = new MutableLiveData<>();
    public MutableLiveData<List<LatestArticleListResponseBean>> latestArticleLive = new MutableLiveData<>();
    /**
     * Holds only the most recent page from getSearchLists; earlier pages are overwritten, so any
     * accumulation has to happen in the observer.
     */
    public MutableLiveData<List<SearchListResponseBean>> searchListLive = new MutableLiveData<>();
    public MutableLiveData<String> updateIconTypeLive = new MutableLiveData<>();
    public MutableLiveData<List<ChildrenResponse>> articleToParentLive = new MutableLiveData<>();
    public MutableLiveData<List<ArticleParentResponse>> articleParentLive = new MutableLiveData<>();
    /**
     * Receives the String payload returned for postCloneArticle.
     */
    public MutableLiveData<String> cloneArticleLive = new MutableLiveData<>();
    public MutableLiveData<FullArticleResponse> fullArticleLive = new MutableLiveData<>();
    /**
     * Gets the response message, not the data, from postApiUpdateContent.
     */
    public MutableLiveData<String> postUpdateContentLive = new MutableLiveData<>();

    /**
     * Loads one article by id into articleDetailLive; once the bound lifecycle event arrives the
     * stream ends, so no value is set after that.
     */
    public void getArticleDetail(LifecycleTransformer lifecycleOwner, String articleId) {
        APIUtils.create(ApiArticleService.class).getArticleDetail(articleId)
                .compose(IoMainTransformer.create(lifecycleOwner))
                .compose(ProgressTransformer.create())
                .subscribe(new ApiObserver<ArticleDetailResponse>() {
                    @Override
                    public void onSuccess(ResultBean<ArticleDetailResponse> response) {
                        // setValue works here only because IoMainTransformer moved delivery to the
                        // main thread; LiveData rejects setValue from any other thread.
                        articleDetailLive.setValue(response.getData());
                    }

                    @Override
                    public void onError(NetWorkError NetWorkError) {
                        // Errors only toast; articleDetailLive keeps its previous value, so
                        // observers get no signal that this request failed.
                        toast(NetWorkError.getMessage());
                    }
                });
    }

    /**
     * Takes no parameters; a successful response replaces articleListLive with the returned list.
     */
    public void getArticleList(LifecycleTransformer lifecycleOwner) {
        APIUtils.create(ApiArticleService.class).getArticleList()
                .compose(IoMainTransformer.create(lifecycleOwner))
                .compose(ProgressTransformer.create())
                .subscribe(new ApiObserver<List<ArticleListResponseBean>>() {
                    @Override
                    public void onSuccess(ResultBean<List<ArticleListResponseBean>> response) {
                        articleListLive.setValue(response.getData());
                    }

                    @Override
                    public void onError(NetWorkError NetWorkError) {
                        toast(NetWorkError.getMessage());
                    }
                });
    }

    /**
     * Requests getApiArticleParentList for articleId and publishes the returned list in
     * articleParentLive.
     */
    public void getArticleParentList(LifecycleTransformer lifecycleOwner, String articleId) {
        APIUtils.create(ApiArticleService.class).getApiArticleParentList(articleId)
                .compose(IoMainTransformer.create(lifecycleOwner))
                .compose(ProgressTransformer.create())
                .subscribe(new ApiObserver<List<ArticleParentResponse>>() {
                    @Override
                    public void onSuccess(ResultBean<List<ArticleParentResponse>> response) {
                        articleParentLive.setValue(response.getData());
                    }

                    @Override
                    public void onError(NetWorkError NetWorkError) {
                        toast(NetWorkError.getMessage());
                    }
                });
    }

    /**
     * Same flow as getArticleParentList, but calls getApiArticleToParent and stores a list of
     * ChildrenResponse in articleToParentLive.
     */
    public void getArticleToParent(LifecycleTransformer lifecycleOwner, String articleId) {
        APIUtils.create(ApiArticleService.class).getApiArticleToParent(articleId)
                .compose(IoMainTransformer.create(lifecycleOwner))
                .compose(ProgressTransformer.create())
                .subscribe(new ApiObserver<List<ChildrenResponse>>() {
                    @Override
                    public void onSuccess(ResultBean<List<ChildrenResponse>> response) {
                        articleToParentLive.setValue(response.getData());
                    }

                    @Override
                    public void onError(NetWorkError NetWorkError) {
                        toast(NetWorkError.getMessage());
                    }
                });
    }

    /**
     * Fetches favorites with no parameters and replaces favoriteListLive with the result.
     */
    public void getFavoriteList(LifecycleTransformer lifecycleOwner) {
        APIUtils.create(ApiArticleService.class).getApiFavoriteList()
                .compose(IoMainTransformer.create(lifecycleOwner))
                .compose(ProgressTransformer.create())
                .subscribe(new ApiObserver<List<FavoriteListResponseBean>>() {
                    @Override
                    public void onSuccess(ResultBean<List<FavoriteListResponseBean>> response) {
                        favoriteListLive.setValue(response.getData());
                    }

                    @Override
                    public void onError(NetWorkError NetWorkError) {
                        toast(NetWorkError.getMessage());
                    }
                });
    }

    /**
     * Passes false as the second argument and, unlike most methods here, omits ProgressTransformer
     * from the chain.
     */
    public void getFullArticle(LifecycleTransformer lifecycleOwner, String articleId) {
        APIUtils.create(ApiArticleService.class).getApiFullArticle(articleId, false)
                .compose(IoMainTransformer.create(lifecycleOwner))
                .subscribe(new ApiObserver<FullArticleResponse>() {
                    @Override
                    public void onSuccess(ResultBean<FullArticleResponse> response) {
                        fullArticleLive.setValue(response.getData());
                    }

                    @Override
                    public void onError(NetWorkError NetWorkError) {
                        toast(NetWorkError.getMessage());
                    }
                });
    }

    /**
     * Also omits ProgressTransformer; the list goes straight into latestArticleLive.
     */
    public void getLatestArticleList(LifecycleTransformer lifecycleOwner) {
        APIUtils.create(ApiArticleService.class).getApiLatestArticleList()
                .compose(IoMainTransformer.create(lifecycleOwner))
                .subscribe(new ApiObserver<List<LatestArticleListResponseBean>>() {
                    @Override
                    public void onSuccess(ResultBean<List<LatestArticleListResponseBean>> response) {
                        latestArticleLive.setValue(response.getData());
                    }

                    @Override
                    public void onError(NetWorkError NetWorkError) {
                        toast(NetWorkError.getMessage());
                    }
                });
    }

    /**
     * Fixes the page size at 10 and the last argument at false, passing key and page through
     * unchanged. To get another page, the caller calls again with a new page value; searchListLive
     * then holds only that page.
     */
    public void getSearchLists(LifecycleTransformer lifecycleOwner, String key, int page) {
        APIUtils.create(ApiArticleService.class).getApiSearchList(key, page, 10, false)
                .compose(IoMainTransformer.create(lifecycleOwner))
                .compose(ProgressTransformer.create())
                .subscribe(new ApiObserver<List<SearchListResponseBean>>() {
                    @Override
                    public void onSuccess(ResultBean<List<SearchListResponseBean>> response) {
                        searchListLive.setValue(response.getData());
                    }

                    @Override
                    public void onError(NetWorkError NetWorkError) {
                        toast(NetWorkError.getMessage());
                    }
                });
    }

    /**
     * Publishes the RecycleBinResponse list from getUnArticleList in unArticleListLive.
     */
    public void getUnArticleList(LifecycleTransformer lifecycleOwner) {
        APIUtils.create(ApiArticleService.class).getUnArticleList()
                .compose(IoMainTransformer.create(lifecycleOwner))
                .compose(ProgressTransformer.create())
                .subscribe(new ApiObserver<List<RecycleBinResponse>>() {
                    @Override
                    public void onSuccess(ResultBean<List<RecycleBinResponse>> response) {
                        unArticleListLive.setValue(response.getData());
                    }

                    @Override
                    public void onError(NetWorkError NetWorkError) {
                        toast(NetWorkError.getMessage());
                    }
                });
    }

    /**
     * The observer is typed with a raw ResultBean and reads only its message, which goes to
     * addFavoriteLive.
     */
    public void postAddFavorite(LifecycleTransformer lifecycleOwner, AddFavoriteRequest addFavoriteRequest) {
        APIUtils.create(ApiArticleService.class).postApiAddFavorite(addFavoriteRequest)
                .compose(IoMainTransformer.create(lifecycleOwner))
                .compose(ProgressTransformer.create())
                .subscribe(new ApiObserver<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean response) {
                        addFavoriteLive.setValue(response.getMessage());
                    }

                    @Override
                    public void onError(NetWorkError NetWorkError) {
                        toast(NetWorkError.getMessage());
                    }
                });
    }

    /**
     * Sends the update request and publishes the returned data in addOrUpdateArticleLive.
     */
    public void postAddOrUpdateArticle(LifecycleTransformer lifecycleOwner, ArticleUpdateListRequest articleUpdateListRequest) {
        APIUtils.create(ApiArticleService.class).postApiAddOrUpdateArticle(articleUpdateListRequest)
                .compose(IoMainTransformer.create(lifecycleOwner))
                .compose(ProgressTransformer.create())
                .subscribe(new ApiObserver<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean response) {
                        // The payload must be a String; a payload of any other type throws
                        // ClassCastException at this cast, inside onSuccess.
                        addOrUpdateArticleLive.setValue((String) response.getData());
                    }

                    @Override
                    public void onError(NetWorkError NetWorkError) {
                        toast(NetWorkError.getMessage());
                    }
                });
    }

    /**
     * Sends edited content and publishes the response message in postUpdateContentLive; the String
     * payload is not read.
     */
    public void postApiUpdateContent(LifecycleTransformer lifecycleOwner, ContentRequest contentRequest) {
        APIUtils.create(ApiArticleService.class).postApiUpdateContent(contentRequest)
                .compose(IoMainTransformer.create(lifecycleOwner))
                .compose(ProgressTransformer.create())
                .subscribe(new ApiObserver<String>() {
                    @Override
                    public void onSuccess(ResultBean<String> response) {
                        postUpdateContentLive.setValue(response.getMessage());
                    }

                    @Override
                    public void onError(NetWorkError NetWorkError) {
                        toast(NetWorkError.getMessage());
                    }
                });
    }

    /**
     * Sends every id in one request to postApiActivateArtilce; the single response message goes to
     * articleRecoverLive.
     */
    public void postArticleRecover(LifecycleTransformer lifecycleOwner, ArrayList<String> ids) {
        APIUtils.create(ApiArticleService.class).postApiActivateArtilce(ids)
                .compose(IoMainTransformer.create(lifecycleOwner))
                .compose(ProgressTransformer.create())
                .subscribe(new ApiObserver<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean response) {
                        articleRecoverLive.setValue(response.getMessage());
                    }

                    @Override
                    public void onError(NetWorkError NetWorkError) {
                        toast(NetWorkError.getMessage());
                    }
                });
    }

    /**
     * Sends articleId to postApiArticleRemove and publishes the response message in
     * articleRemoveLive.
     */
    public void postArticleRemove(LifecycleTransformer lifecycleOwner, String articleId) {
        APIUtils.create(ApiArticleService.class).postApiArticleRemove(articleId)
                .compose(IoMainTransformer.create(lifecycleOwner))
                .compose(ProgressTransformer.create())
                .subscribe(new ApiObserver<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean response) {
                        articleRemoveLive.setValue(response.getMessage());
                    }

                    @Override
                    public void onError(NetWorkError NetWorkError) {
                        toast(NetWorkError.getMessage());
                    }
                });
    }

    /**
     * Sends the rename request; observers of articleRenameLive receive the success flag rather
     * than text.
     */
    public void postArticleRename(LifecycleTransformer lifecycleOwner, ArticleRenameRequest articleRenameRequest) {
        APIUtils.create(ApiArticleService.class).postApiArticleRename(articleRenameRequest)
                .compose(IoMainTransformer.create(lifecycleOwner))
                .compose(ProgressTransformer.create())
                .subscribe(new ApiObserver<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean response) {
                        articleRenameLive.setValue(response.isSuccess());
                    }

                    @Override
                    public void onError(NetWorkError NetWorkError) {
                        toast(NetWorkError.getMessage());
                    }
                });
    }

    /**
     * Posts a TreeListResponse to the server and stores the response data, cast to String, in
     * articleUpdateNameLive.
     */
    public void postArticleUpdateList(LifecycleTransformer lifecycleOwner, TreeListResponse treeListResponse) {
        APIUtils.create(ApiArticleService.class).postApiArticleUpdateList(treeListResponse)
                .compose(IoMainTransformer.create(lifecycleOwner))
                .compose(ProgressTransformer.create())
                .subscribe(new ApiObserver<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean response) {
                        // Same cast rule as postAddOrUpdateArticle: data that is not a String
                        // throws ClassCastException here.
                        articleUpdateNameLive.setValue((String) response.getData());
                    }

                    @Override
                    public void onError(NetWorkError NetWorkError) {
                        toast(NetWorkError.getMessage());
                    }
                });
    }

    /**
     * The observer is typed with String, so the payload is stored in cloneArticleLive without a
     * cast.
     */
    public void postCloneArticle(LifecycleTransformer lifecycleOwner, CloneArticleRequest cloneArticleRequest) {
        APIUtils.create(ApiArticleService.class).postApiCloneArticle(cloneArticleRequest)
                .compose(IoMainTransformer.create(lifecycleOwner))
                .compose(ProgressTransformer.create())
                .subscribe(new ApiObserver<String>() {
                    @Override
                    public void onSuccess(ResultBean<String> response) {
                        cloneArticleLive.setValue(response.getData());
                    }

                    @Override
                    public void onError(NetWorkError NetWorkError) {
                        toast(NetWorkError.getMessage());
                    }
                });
    }

    /**
     * Sends all ids in one request to postApiDeleteUnative and publishes the response message in
     * deleteUnativeLive.
     */
    public void postDeleteUnative(LifecycleTransformer lifecycleOwner, ArrayList<String> ids) {
        APIUtils.create(ApiArticleService.class).postApiDeleteUnative(ids)
                .compose(IoMainTransformer.create(lifecycleOwner))
                .compose(ProgressTransformer.create())
                .subscribe(new ApiObserver<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean response) {
                        deleteUnativeLive.setValue(response.getMessage());
                    }

                    @Override
                    public void onError(NetWorkError NetWorkError) {
                        toast(NetWorkError.getMessage());
                    }
                });
    }

    /**
     * Takes the same AddFavoriteRequest type as postAddFavorite but calls postApiRemoveFavorite;
     * the message lands in removeFavoriteLive.
     */
    public void postRemoveFavorite(LifecycleTransformer lifecycleOwner, AddFavoriteRequest addFavoriteRequest) {
        APIUtils.create(ApiArticleService.class).postApiRemoveFavorite(addFavoriteRequest)
                .compose(IoMainTransformer.create(lifecycleOwner))
                .compose(ProgressTransformer.create())
                .subscribe(new ApiObserver<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean response) {
                        removeFavoriteLive.setValue(response.getMessage());
                    }

                    @Override
                    public void onError(NetWorkError NetWorkError) {
                        toast(NetWorkError.getMessage());
                    }
                });
    }

    /**
     * Sends the icon type request and publishes the response message in updateIconTypeLive.
     */
    public void postUpdateIconType(LifecycleTransformer lifecycleOwner, UpdateIconTypeRequest updateIconTypeRequest) {
        APIUtils.create(ApiArticleService.class).postApiUpdateIconType(updateIconTypeRequest)
                .compose(IoMainTransformer.create(lifecycleOwner))
                .compose(ProgressTransformer.create())
                .subscribe(new ApiObserver<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean response) {
                        updateIconTypeLive.setValue(response.getMessage());
                    }

                    @Override
                    public void onError(NetWorkError NetWorkError) {
                        // Matches every other method here: a failure only shows a toast, and
                        // updateIconTypeLive stays as it was.
                        toast(NetWorkError.getMessage());
                    }
                });
    }
}
