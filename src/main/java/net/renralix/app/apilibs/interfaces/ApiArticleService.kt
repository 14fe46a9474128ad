package net.renralix.app.apilibs.interfaces

import io.reactivex.rxjava3.core.Observable

import net.renralix.app.commonlibs.basebean.local.ResultBean
import net.renralix.app.commonlibs.basebean.request.article.MarkIconRequest
import net.renralix.app.commonlibs.basebean.respone.FavoriteListResponseBean
import net.renralix.app.commonlibs.basebean.respone.LatestArticleListResponseBean
import net.renralix.app.commonlibs.basebean.respone.RecycleBinOldResponse
import net.renralix.app.commonlibs.basebean.respone.SearchListResponseBean
import net.renralix.app.commonlibs.basebean.respone.TreeListResponse
import net.renralix.app.commonlibs.basebean.respone.article.ArticleParentResponse
import net.renralix.app.commonlibs.basebean.respone.article.ChildrenResponse
import net.renralix.app.commonlibs.basebean.respone.article.FullArticleResponse
import net.renralix.app.commonlibs.basebean.respone.common.Exts

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 文档相关接口
 */
interface ApiArticleService {

    /**
     * 最近浏览文档列表接口
     */
    @GET("api/Article/LatestArticleList")
    fun getApiLatestArticleList(): Observable<ResultBean<List<LatestArticleListResponseBean>>>

    /**
     * 搜索文档
     */
    @GET("api/Article/Search")
    fun getApiSearchList(
        @Query("keyword") keyword: String?,
        @Query("PageNo") pageNo: Int,
        @Query("PageSize") pageSize: Int,
        @Query("isOCI") isOCI: Boolean
    ): Observable<ResultBean<List<SearchListResponseBean>>>

    /**
     * 获取完整的文档目录
     */
    @GET("api/Article/FullArticleTree/{articleId}")
    fun getApiFullArticle(
        @Path("articleId") articleId: String?,
        @Query("isOCI") isOCI: Boolean
    ): Observable<ResultBean<FullArticleResponse>>

    /**
     * 获取次级事项列表
     */
    @GET("api/Article/ChildrenList/{articleId}")
    fun getApiTreeList(
        @Path("articleId") articleId: String?,
        @Query("isOCI") isOCI: Boolean
    ): Observable<ResultBean<List<TreeListResponse>>>

    /**
     * 获取这篇文档所涉及的主事项
     */
    @GET("api/Article/ArticelTree/{articleId}")
    fun getApiArticleToParent(@Path("articleId") articleId: String?): Observable<ResultBean<List<ChildrenResponse>>>

    /**
     * 获取文档在那些方案中出现列表
     */
    @GET("api/Article/ParentList/{articleId}")
    fun getApiArticleParentList(@Path("articleId") articleId: String?): Observable<ResultBean<List<ArticleParentResponse>>>

    /**
     * 收藏文档
     */
    @POST("api/User/AddFavorite")
    fun postApiAddFavorite(@Body any: Any?): Observable<ResultBean<Any>>

    /**
     * 删除收藏
     */
    @POST("api/User/RemoveFavorite")
    fun postApiRemoveFavorite(@Body any: Any?): Observable<ResultBean<Any>>

    /**
     * 获取收藏列表
     */
    @GET("api/User/FavoriteList")
    fun getApiFavoriteList(): Observable<ResultBean<List<FavoriteListResponseBean>>>

    /**
     * 复制文档
     */
    @POST("api/Article/CloneArticle")
    fun postApiCloneArticle(@Body any: Any?): Observable<ResultBean<Any>>

    /**
     * 添加或更新文档目录
     */
    @POST("api/Article/AddOrUpdateArticleCatalog")
    fun postApiAddOrUpdateArticle(@Body any: Any?): Observable<ResultBean<Any>>

    /**
     * 更新文档列表
     */
    @POST("api/Article/AddOrUpdateArticleCatalog")
    fun postApiArticleUpdateList(@Body any: Any?): Observable<ResultBean<Any>>

    /**
     * 修改文件名称
     */
    @POST("api/Article/RenameArticle")
    fun postApiArticleRename(@Body any: Any?): Observable<ResultBean<Any>>

    /**
     * 更新文档内容
     */
    @POST("api/Article/UpdateContent")
    fun postApiUpdateContent(@Body any: Any?): Observable<ResultBean<Any>>

    /**
     * 取消邀约
     */
    @POST("api/Article/DeleteUnative")
    fun postApiDeleteUnative(@Body any: Any?): Observable<ResultBean<Any>>

    /**
     * 更改文件图标
     */
    @POST("api/Article/UpdateIconType")
    fun postApiUpdateIconType(@Body any: Any?): Observable<ResultBean<Any>>

    /**
     * 激活文档
     */
    @POST("api/Article/ActivateArtilce")
    fun postApiActivateArtilce(@Body any: Any?): Observable<ResultBean<Any>>

    /**
     * 移除文档
     */
    @POST("api/Article/v2/RemoveArticle/{articleId}")
    fun postApiArticleRemove(@Path("articleId") articleId: String?): Observable<ResultBean<String>>

    /**
     * 给文件夹标记颜色
     */
    @POST("api/Article/MarkIcon")
    fun postApiMarkIcon(@Body markIconRequest: MarkIconRequest?): Observable<ResultBean<String>>

    /**
     * 修改文档的exts
     */
    @POST("api/Article/UpdateArticleExts/{articleId}")
    fun postApiUpdateArticleExts(
        @Path("articleId") articleId: String?,
        @Body exts: Exts?
    ): Observable<ResultBean<String>>

    /**
     * 回收站列表
     */
    @GET("api/Article/UnArticleList")
    fun getUnArticleList(
        @Query("PageNo") pageNo: Int,
        @Query("PageSize") pageSize: Int
    ): Observable<ResultBean<List<RecycleBinOldResponse>>>
}
