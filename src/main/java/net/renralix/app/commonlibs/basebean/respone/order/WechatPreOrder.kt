package net.renralix.app.commonlibs.basebean.respone.order

/**
 * @description：支付数据
 */
data class WechatPreOrder(
    var appId: String? = null,
    var codeUrl: String? = null,
    var mWebUrl: String? = null,
    var nonceStr: String? = null,
    var packageValue: String? = null,
    var partnerId: String? = null,
    var prepayId: String? = null,
    var sign: String? = null,
    var timeStamp: String? = null
)
