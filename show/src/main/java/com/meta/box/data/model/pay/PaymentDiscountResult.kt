/*
 * Discount display texts plus an amount; payAmount defaults to zero, though it may be set null.
 */
package com.meta.box.data.model.pay

data class PaymentDiscountResult(
    var discountText: String?,
    var payButtonText: String?,
    var payAmount: Long? = 0,
    var productName: String?,
    var totalPriceText: String?,
    var originalPriceText: String?
)
