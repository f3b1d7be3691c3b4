/*
 * Pairs a required objectName with optional ImContentEntity content for one message.
 */
package com.meta.rongyun.data.entity

data class ImMsgEntity(
    var objectName: String,
    var imContent: ImContentEntity? = null
)
