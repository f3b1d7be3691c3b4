/*
 * Mutable holder of seven nullable string fields, all null by default, so any subset can be set.
 */
package com.meta.box.data.model.pay

data class QqPayInfoBean(
    var prepayId : String? = null,
    var nonceStr : String? = null,
    var timestamp : String? = null,
    var sign : String? = null,
    var signType : String? = null,
    var pubAcc : String? = null,
    var pubAccHint : String? = null
)
