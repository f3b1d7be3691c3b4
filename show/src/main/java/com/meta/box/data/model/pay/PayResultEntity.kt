/*
 * Holds a payment order's result: order code, channel, merchant identifiers, a QR code URL and
 * optional QQ, WeChat or Alipay details.
 */
package com.meta.box.data.model.pay

data class PayResultEntity(
    var orderCode: String? = null,
    var channel: String? = null,
    var appid: String? = null,
    var merchantId: String? = null,
    var qrCodeUrl: String? = null,
    var qqPayInfo: QqPayInfoBean? = null,
    var wxPayInfo: WxPayInfoBean? = null,
    var aliPayInfo: AliPayInfoBean? = null
)
