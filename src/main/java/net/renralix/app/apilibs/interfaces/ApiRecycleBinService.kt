package net.renralix.app.apilibs.interfaces

import io.reactivex.rxjava3.core.Observable
import net.renralix.app.commonlibs.basebean.local.ResultBean
import net.renralix.app.commonlibs.basebean.request.recycleBin.RecycleBinResumeRequest
import net.renralix.app.commonlibs.basebean.respone.recycleBin.RecycleBinResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * <pre>
 *     description : Recycle接口
 * </pre>
 */

interface ApiRecycleBinService {
    //获取回收站列表
    @GET("api/Article/v2/UnActiveArticleTree")
    fun getApiUnActiveArticleTree(): Observable<ResultBean<List<RecycleBinResponse>>>

    //回收站数据恢复
    @POST("api/Article/v2/ActivateArticle")
    fun postApiResumeRecycle(@Body body: RecycleBinResumeRequest): Observable<ResultBean<String>>

    //回收站数据彻底删除
    @POST("api/Article/v2/DeleteUnative")
    fun postApiDeleteRecycle(@Body body: List<String>): Observable<ResultBean<String>>

    //回收站数据全部清除删除
    @POST("api/Article/v2/ClearUnactive")
    fun postApiClearRecycle(): Observable<ResultBean<String>>
}
