package net.renralix.app.commonlibs.basebean.respone.order

/**
 * @description：创建订单结果
 */
data class OrderCreateResponse(
    var aliOutTradeNo: String? = null,
    var wechatPreOrder: WechatPreOrder? = null
)
