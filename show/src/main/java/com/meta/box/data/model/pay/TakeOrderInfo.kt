/*
 * Mutable order-request data: the amount and price fields are Ints defaulting to 0, count defaults
 * to 1, and every string field is nullable and null by default.
 */
package com.meta.box.data.model.pay

data class TakeOrderInfo(

    /**
     * 支付的金额
     */
    var amount: Int = 0L.toInt(),

    /**
     * 商品支付金额
     */
    var payAmount: Int = 0L.toInt(),

    var productCode: String? = null,

    var productName: String? = null,

    /**
     * 购买商品的数量
     */
    var count: Int = 1L.toInt(),

    /**
     * 游戏订单号
     */
    var cpOrderId: String? = null,

    /**
     * Nonce
     */
    var nonce: String? = null,

    /**
     * app 标识
     */
    var appKey: String? = null,

    /**
     * 自定义透传信息
     */
    var cpExtra: String? = null,

    /**
     * 优惠券码
     */
    var couponCode: String? = null,

    /**
     * 商品单价
     */
    var productPrice: Int = 0L.toInt(),

    /**SDK版本*/
    var sdkVersion: String? = null,

    /**场景*/
    var sceneCode: String? = null,

    )
