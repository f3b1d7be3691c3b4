/*
 * Mutable order holder; payTunnel defaults to the string "1", payChannel to 0, and the other
 * fields to null.
 */
package com.meta.box.data.model.pay

data class PayOrderInfo(
    /**
     * 支付的订单号
     */
    var orderCode: String? = null,
    /**
     * 支付的方式
     */
    var payChannel: Int = 0,
    /**
     * 支付通道
     */
    var payTunnel: String = "1",
    var previousPayChannel: String? = null,
)
