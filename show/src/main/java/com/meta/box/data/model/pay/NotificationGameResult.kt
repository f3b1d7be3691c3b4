/*
 * Mutable response holder; every field is nullable except code, which defaults to 0.
 */
package com.meta.box.data.model.pay

data class NotificationGameResult(
    var jsonData: JsonDataBean? = null,
    //接口响应码
    var code: Int = 0,
    var message: String? = null,
    var requestCode: String? = null,
)
