/*
 * Carries order creation fields; every field is nullable and defaults to null.
 */
package net.renralix.app.commonlibs.basebean.request.order

data class OrderCreateRequest(
    var amount: Int? = null,
    var payType: Int? = null,
    var productCode: String? = null,
    var productId: Int? = null
)
