/*
 * Mutable purchase parameters; the discount result and user balance are assigned after
 * construction, not through the constructor.
 */
package com.meta.box.data.model.pay

data class InternalPurchasePayParams constructor(
    var pid: String?,
    var originPrice: Int,
    var pName: String? = "游戏道具",
    var discountPrice: Int? = null
) : BasePayParams() {
    var discountResult: PaymentDiscountResult? = null
    var userBalanceCount: Long = 0L

    /**
     * A non-null discountPrice wins, so origin 1000 with discount 800 yields 800.
     */
    fun getRealPrice() = discountPrice ?: originPrice
}
