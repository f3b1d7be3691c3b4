/*
 * Holds the nullable string fields of a prepaid payment order: prepay id, signature data,
 * timestamp, package, nonce, pay URL and refer.
 */
package com.meta.box.data.model.pay

data class WxPayInfoBean(
    var prepayId: String? = null,  //预支付编号
    var signType: String? = null,  //签名类型
    var sign: String? = null,  //签名
    var timestamp: String? = null,  //签名时间
    var packageStr: String? = null,    //数据包
    var nonceStr: String? = null,       //随机字符串
    var payUrl: String? = null,
    var refer: String? = null,
)
