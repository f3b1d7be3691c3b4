/*
 * Wraps one nullable Alipay parameter string, null by default.
 */
package com.meta.box.data.model.pay

data class AliPayInfoBean(
    var aliPayParam:String?=null
)
