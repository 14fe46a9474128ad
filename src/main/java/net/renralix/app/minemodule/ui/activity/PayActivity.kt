/*
 * Shows a product's name and price, lets the user pick WeChat or Alipay, and on pay sends an
 * order-create request through OrderViewModel. The view model's orderCreateLive result comes back
 * through setApiDataOrderCreate, which, for WeChat, builds a PayReq from the pre-order and hands
 * it to the WeChat SDK. The final payment outcome arrives separately as a string on the
 * BUS_WECHAT_PAY FlowBus channel. initViews must inject the router arguments before
 * bindProductInfo reads orderProductsResponse.
 */
package net.renralix.app.minemodule.ui.activity

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.math.BigDecimal
import java.math.RoundingMode
import net.renralix.app.apilibs.viewmodels.OrderViewModel
import net.renralix.app.commonlibs.base.ui.BaseActivity
import net.renralix.app.commonlibs.basebean.request.order.OrderCreateRequest
import net.renralix.app.commonlibs.basebean.respone.order.OrderCreateResponse
import net.renralix.app.commonlibs.basebean.respone.order.OrderProductsResponse
import net.renralix.app.commonlibs.basebean.respone.order.WechatPreOrder
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.commonlibs.utils.FlowBus
import net.renralix.app.commonlibs.utils.LogUtils
import net.renralix.app.minemodule.databinding.ActivityMinePayBinding

@Route(path = "/Mine/PayActivity")
class PayActivity : BaseActivity<ActivityMinePayBinding>() {
    /**
     * Only WECHAT leads to a request; ALIPAY is refused with a toast when pay is pressed.
     */
    enum class PayType {
        WECHAT,
        ALIPAY,
    }

    /**
     * Declared as a public field so the generated injector can assign it directly; it stays null
     * if the extra is absent, so every reader uses safe calls.
     */
    @JvmField
    @Autowired
    var orderProductsResponse: OrderProductsResponse? = null

    private lateinit var orderViewModel: OrderViewModel
    /**
     * Replaced by a new instance each time invokeWechatPay runs.
     */
    private var wxApi: IWXAPI? = null
    private var currentPayType: PayType = PayType.WECHAT
    /**
     * Copied from currentPayType only at the moment an order request is sent.
     */
    private var orderPayType: PayType = PayType.WECHAT

    override fun initData() {}

    override fun initViews() {
        // Injection has to come first, or bindProductInfo sees null and shows a price of 0 with
        // the layout's default name.
        ARouter.getInstance().inject(this)
        bindProductInfo()
        // Starts with WeChat selected, which also sets the matching indicator views.
        selectPayType(PayType.WECHAT)

        LogUtils.d("orderProductsResponse", orderProductsResponse)
    }

    override fun getEventBus() {
        FlowBus
            .with<String>("BUS_WECHAT_PAY")
            .register(this@PayActivity) { event ->
                when (event) {
                    "success" -> {
                        toast("支付成功")
                        // An empty payload on bus_update_user_info lets other screens refresh user
                        // data before this one closes.
                        FlowBus.with<String>("bus_update_user_info").post(lifecycleScope, "")
                        finish()
                    }
                    "cancel" -> toast("支付取消")
                    "fail" -> toast("支付失败")
                }
            }
    }

    override fun initViewModel() {
        orderViewModel = ViewModelProvider(this@PayActivity)[OrderViewModel::class.java]

        orderViewModel.orderCreateLive.observe(this@PayActivity) { response ->
            setApiDataOrderCreate(response)
        }
    }

    override fun setOnClickEvent() {
        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.qmuiContentWechat.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                selectPayType(PayType.WECHAT)
            }
        })
        binding.qmuiContentAlipay.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                selectPayType(PayType.ALIPAY)
            }
        })
        binding.llPay.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                if (currentPayType == PayType.ALIPAY) {
                    toast("当前暂不支持支付宝支付")
                    return
                }
                LogUtils.d("pay", "channel=$currentPayType, product=$orderProductsResponse")
                val orderCreateRequest = OrderCreateRequest()
                // ALIPAY has already returned above, so this always sends 0.
                orderCreateRequest.payType = if (currentPayType == PayType.WECHAT) 0 else 1
                orderCreateRequest.productCode = orderProductsResponse?.productCode
                orderCreateRequest.productId = orderProductsResponse?.productId
                // The raw price is sent unconverted and may be null if no product was passed.
                orderCreateRequest.amount = orderProductsResponse?.price

                orderPayType = currentPayType
                // The response does not come back here; it arrives through the orderCreateLive
                // observer set up in initViewModel.
                orderViewModel.postApiOrderCreate(bindToLifecycle(), orderCreateRequest)
            }
        })
    }

    private fun bindProductInfo() {
        val price = orderProductsResponse?.price
        binding.tvTipsFonderPrice.text = formatPrice(price)

        orderProductsResponse?.name?.takeIf { it.isNotBlank() }?.let { name ->
            binding.tvVipType.text = name
        }
    }

    // Price arrives in fen; shown in yuan without trailing zeros
    private fun formatPrice(price: Int?): String {
        // A missing price is shown as 0.
        val fen = price ?: 0
        // Dividing fen by 100 never needs more than two decimals, so nothing is cut off. For
        // example, 1990 becomes 19.90 and then "19.9", and 1000 becomes "10".
        return BigDecimal(fen)
            .divide(BigDecimal(100), 2, RoundingMode.DOWN)
            .stripTrailingZeros()
            .let { amount ->
                if (amount.signum() == 0) BigDecimal.ZERO else amount
            }
            .toPlainString()
    }

    private fun setApiDataOrderCreate(orderCreateResponse: OrderCreateResponse?) {
        // A null response is treated as a failed order creation.
        if (orderCreateResponse == null) {
            toast("创建订单失败，请稍后重试")
            return
        }

        // The selection recorded when the request was sent is used, not the current one.
        when (orderPayType) {
            PayType.WECHAT -> {
                invokeWechatPay(orderCreateResponse.wechatPreOrder)
            }
            PayType.ALIPAY -> {
                toast("当前暂不支持支付宝支付")
            }
        }
    }

    private fun invokeWechatPay(wechatPreOrder: WechatPreOrder?) {
        if (wechatPreOrder == null) {
            toast("微信预下单信息缺失，请稍后再试")
            return
        }

        // The client is created and registered with the pre-order's appId before any request is
        // sent.
        WXAPIFactory.createWXAPI(this, wechatPreOrder.appId, true).apply {
            registerApp(wechatPreOrder.appId)
            wxApi = this
        }.also { api ->
            val req = PayReq().apply {
                appId = wechatPreOrder.appId ?: "YOUR_WECHAT_APP_ID"
                partnerId = wechatPreOrder.partnerId
                prepayId = wechatPreOrder.prepayId
                packageValue = wechatPreOrder.packageValue ?: "Sign=WXPay"
                nonceStr = wechatPreOrder.nonceStr
                timeStamp = wechatPreOrder.timeStamp
                sign = wechatPreOrder.sign
            }
            LogUtils.d("wxPay", "appId=${req.appId}, partnerId=${req.partnerId}, prepayId=${req.prepayId}, " +
                    "packageValue=${req.packageValue}, nonceStr=${req.nonceStr}, timeStamp=${req.timeStamp}, sign=${req.sign}")

            // sendReq only reports whether the request could be dispatched to WeChat. The payment
            // result comes later via BUS_WECHAT_PAY.
            if (!api.sendReq(req)) {
                toast("无法调起微信，请确认是否已安装微信")
            }
        }
    }

    /**
     * Updates both the check icon and the background for each option; INVISIBLE keeps the hidden
     * views' layout space so rows do not shift.
     */
    private fun selectPayType(payType: PayType) {
        currentPayType = payType
        binding.imgChooseWechat.visibility = if (payType == PayType.WECHAT) View.VISIBLE else View.INVISIBLE
        binding.imgChooseAlipay.visibility = if (payType == PayType.ALIPAY) View.VISIBLE else View.INVISIBLE
        binding.viewPayBgWechat.visibility = if (payType == PayType.WECHAT) View.VISIBLE else View.INVISIBLE
        binding.viewPayBgAlipay.visibility = if (payType == PayType.ALIPAY) View.VISIBLE else View.INVISIBLE
    }
}
