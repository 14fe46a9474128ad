package net.renralix.app.apilibs.interfaces

import io.reactivex.rxjava3.core.Observable
import net.renralix.app.commonlibs.basebean.local.ResultBean
import net.renralix.app.commonlibs.basebean.respone.tips.QuoteListResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * <pre>
 *     description : tips相关接口
 * </pre>
 */

interface ApiQuoteService {
    //获取Quote数据
    @GET("api/Article/TipList")
    fun getApiQuoteList(): Observable<ResultBean<List<QuoteListResponse>>>

    //保存Quote
    @POST("api/Article/SaveTip")
    fun postApiQuoteSave(@Body body: Any?): Observable<ResultBean<String>>

    //删除Quote
    @POST("api/Article/RemoveTip/{tipId}")
    fun postApiQuoteRemove(@Path(value = "tipId") tipId: String?): Observable<ResultBean<String>>
}
