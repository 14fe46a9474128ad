package net.renralix.app.apilibs.interfaces

import io.reactivex.rxjava3.core.Observable

import net.renralix.app.commonlibs.basebean.local.ResultBean
import net.renralix.app.commonlibs.basebean.request.insight.InsightSaveRequest
import net.renralix.app.commonlibs.basebean.respone.insight.InsightListResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 洞察相关接口
 */
interface ApiInsightService {

    /**
     * 洞察列表
     */
    @GET("api/Insight/List")
    fun getApiInsightList(
        @Query("PageNo") pageNo: Int,
        @Query("PageSize") pageSize: Int,
    ): Observable<ResultBean<List<InsightListResponse>>>

    /**
     * 保存洞察
     */
    @POST("api/Insight/Save")
    fun postApiInsightSave(
        @Body body: InsightSaveRequest,
    ): Observable<ResultBean<String>>

    /**
     * 删除洞察
     */
    @POST("api/Insight/Remove/{id}")
    fun postApiInsightRemove(
        @Path("id") id: String?,
    ): Observable<ResultBean<String>>
}
