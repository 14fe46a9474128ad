package net.renralix.app.apilibs.interfaces

import io.reactivex.rxjava3.core.Observable
import net.renralix.app.commonlibs.basebean.local.ResultBean
import net.renralix.app.commonlibs.basebean.request.order.OrderCreateRequest
import net.renralix.app.commonlibs.basebean.respone.order.OrderCreateResponse
import net.renralix.app.commonlibs.basebean.respone.order.OrderProductsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * <pre>
 *     description : Order相关接口
 * </pre>
 */

interface ApiOrderService {
    //获取会员价格
    @GET("api/Order/GetVipProducts")
    fun getApiOrderProducts(): Observable<ResultBean<List<OrderProductsResponse>>>

    //创建新的订单
    @POST("api/Order/CreateAppPreOrder")
    fun postApiOrderCreate(@Body body: OrderCreateRequest): Observable<ResultBean<OrderCreateResponse>>
}
