/*
 * Mutable product-purchase description; price and count default to zero, while total and original
 * prices start null.
 */
package com.meta.box.data.model.pay

data class PaymentDiscountInfo(
    var gamePackage: String,
    var productId: String,
    var productName: String,
    var productPrice: Int = 0,
    var productNum: Int = 0,
    var totalPrice: Int? = null,
    var originalPrice: Int? = null
)
