/*
 * Declares Retrofit endpoints for reading and saving groups and their item lists, with paths
 * relative to whatever base URL the Retrofit instance is given. Each call returns an RxJava
 * Observable wrapping a ResultBean, so no request runs until something subscribes. The interface
 * holds no state, and reads take the group or article id as a path or query value.
 */
package net.renralix.app.apilibs.interfaces

import io.reactivex.rxjava3.core.Observable

import net.renralix.app.commonlibs.basebean.local.ResultBean
import net.renralix.app.commonlibs.basebean.request.groups.SaveGroupItemRequest
import net.renralix.app.commonlibs.basebean.request.groups.SaveGroupRequest
import net.renralix.app.commonlibs.basebean.request.groups.UpdateItemBatchRequest
import net.renralix.app.commonlibs.basebean.respone.TreeListResponse
import net.renralix.app.commonlibs.basebean.respone.groups.ArticleGroupListResponse
import net.renralix.app.commonlibs.basebean.respone.groups.SimpleGroupResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 定位辅助分组相关接口
 */
interface ApiGroupsService {

    /**
     * 获取用户精简分组列表
     */
    @GET("api/Article/SimpleGroupList")
    fun getApiSimpleGroupList(
        @Query("isOCI") isOCI: Boolean
    ): Observable<ResultBean<List<SimpleGroupResponse>>>

    /**
     * 获取当前文档关联的定位辅助分组
     */
    @GET("api/Article/ArticleGroupList")
    fun getApiArticleGroupList(
        @Query("articleId") articleId: String?
    ): Observable<ResultBean<List<ArticleGroupListResponse>>>

    /**
     * 获取分组Item目录列表
     */
    @GET("api/Article/GroupItemList/{groupId}")
    fun getApiGroupItemList(@Path("groupId") groupId: String?): Observable<ResultBean<List<TreeListResponse>>>

    /**
     * 保存自定义分组，不能添加子节点
     */
    @POST("api/Article/SaveGroupItem")
    @Deprecated("改用UpdateItemBatch")
    fun postApiSaveGroupItem(@Body saveGroupItemRequest: SaveGroupItemRequest?):
            Observable<ResultBean<String>>

    /**
     * Sends the SaveGroupRequest as the request body and emits a ResultBean carrying a String.
     */
    @POST("api/Article/SaveGroupRequest")
    fun postApiSaveGroup(@Body saveGroupRequest: SaveGroupRequest?):
            Observable<ResultBean<String>>

    /**
     * Batch counterpart that the deprecated single-item save points callers to; the request object
     * goes out unchanged as the body.
     */
    @POST("api/Article/UpdateItemBatch")
    fun postApiUpdateItemBatch(@Body updateItemBatchRequest: UpdateItemBatchRequest?):
            Observable<ResultBean<String>>
}
