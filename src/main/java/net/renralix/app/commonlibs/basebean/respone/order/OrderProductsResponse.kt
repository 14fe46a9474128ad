package net.renralix.app.commonlibs.basebean.respone.order

/**
 * @description：内购商品信息
 */
data class OrderProductsResponse(
    var days: Int? = 0,
    var name: String? = null,
    var price: Int? = 0,
    var productCode: String? = null,
    var productId: Int? = null,
    var vipType: Int? = 0
):java.io.Serializable
