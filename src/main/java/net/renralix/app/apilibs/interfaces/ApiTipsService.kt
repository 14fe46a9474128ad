/*
 * Declares Retrofit endpoints to list, save and remove tips. Each returns an RxJava Observable of
 * ResultBean that sends its request when subscribed.
 */
package net.renralix.app.apilibs.interfaces

import io.reactivex.rxjava3.core.Observable
import net.renralix.app.commonlibs.basebean.local.ResultBean
import net.renralix.app.commonlibs.basebean.respone.tips.TipsListResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * postTipsRemove carries the tip id in the URL path rather than in a body, so a null tipId fails
 * when Retrofit builds the request.
 */
interface ApiTipsService {

    /**
     * 列表
     */
    @GET("Article/TipList")
    fun getTipsList(): Observable<ResultBean<List<TipsListResponse>>>

    /**
     * 保存
     */
    @POST("Article/SaveTip")
    fun postTipsSave(
        @Body body: Any?
    ): Observable<ResultBean<Any?>>

    /**
     * 删除
     * @param tipId Tip ID
     */
    @POST("Article/RemoveTip/{tipId}")
    fun postTipsRemove(
        @Path("tipId") tipId: String?
    ): Observable<ResultBean<Any?>>

}
