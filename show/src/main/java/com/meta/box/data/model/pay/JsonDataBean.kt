/*
 * Mutable result flag, false by default, with an optional developer order id.
 */
package com.meta.box.data.model.pay

data class JsonDataBean(
    var result:Boolean=false,
    var cpOrderId:String?=null
)
