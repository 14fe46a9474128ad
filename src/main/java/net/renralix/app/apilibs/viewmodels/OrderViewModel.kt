/*
 * Wraps the product list and order creation calls of ApiOrderService, each feeding its own
 * MutableLiveData. Both calls apply applyIoMain with the caller's LifecycleTransformer. A response
 * code other than 0 is treated as failure: the message is toasted and the LiveData is left as it
 * was. Stream errors go to ApiErrorHelper.
 */
package net.renralix.app.apilibs.viewmodels

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.trello.rxlifecycle4.LifecycleTransformer
import net.renralix.app.apilibs.interfaces.ApiOrderService
import net.renralix.app.apilibs.utils.APIUtils
import net.renralix.app.apilibs.utils.ApiErrorHelper
import net.renralix.app.apilibs.utils.applyIoMain
import net.renralix.app.commonlibs.base.ui.BaseViewModel
import net.renralix.app.commonlibs.basebean.request.order.OrderCreateRequest
import net.renralix.app.commonlibs.basebean.respone.order.OrderCreateResponse
import net.renralix.app.commonlibs.basebean.respone.order.OrderProductsResponse

/**
 * The subscribe results are discarded, which is why the CheckResult lint check is suppressed.
 */
@SuppressLint("CheckResult")
class OrderViewModel : BaseViewModel() {

    private val apiServer = APIUtils.create(ApiOrderService::class.java)

    var orderProductsLive = MutableLiveData<List<OrderProductsResponse>>()
    /**
     * Holds the created order on success, or a default OrderCreateResponse when the payload is
     * missing or of another type.
     */
    var orderCreateLive = MutableLiveData<OrderCreateResponse>()

    fun getApiOrderProducts(lifecycleTransformer: LifecycleTransformer<Any>) {
        apiServer.getApiOrderProducts()
            .applyIoMain(lifecycleTransformer)
            .subscribe({
                if(it.code != 0){
                    toast(it.message)
                    return@subscribe
                }
                // A null or mistyped payload yields an empty list rather than no update.
                orderProductsLive.value = (it.data as? List<OrderProductsResponse>) ?: emptyList()
            },{
                ApiErrorHelper.handleApiError(it)
            })
    }

    fun postApiOrderCreate(lifecycleTransformer: LifecycleTransformer<Any>, orderCreateRequest: OrderCreateRequest) {
        apiServer.postApiOrderCreate(orderCreateRequest)
            .applyIoMain(lifecycleTransformer)
            .subscribe({
                if(it.code != 0){
                    toast(it.message)
                    return@subscribe
                }
                // The fallback is a freshly built OrderCreateResponse(), so observers still get a
                // non-null object after a code-0 reply that carries no order.
                orderCreateLive.value = (it.data as? OrderCreateResponse) ?: OrderCreateResponse()
            },{
                ApiErrorHelper.handleApiError(it)
            })
    }
}
