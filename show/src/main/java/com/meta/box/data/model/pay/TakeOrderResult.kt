/*
 * Mutable order result with nullable strings defaulting to null, Int amounts defaulting to 0 and
 * count defaulting to 1; the expiry is held as a String.
 */
package com.meta.box.data.model.pay

data class TakeOrderResult(

    /**
     * 订单编号
     */
    var orderCode: String? = null,

    /**
     * 过期时间
     */
    var expirePayDuration: String? = null,

    /**
     * 优惠金额
     */
    var couponAmount: Int = 0L.toInt(),

    /**
     * 实际支付金额
     */
    var payAmount: Int = 0L.toInt(),

    /**
     * 商品code
     */
    var productCode: String? = null,

    /**
     * 商品名称
     */
    var productName: String? = null,

    /**
     * 商品数量
     */
    var count: Int = 1L.toInt(),
)
