/*
 * Holds one optional text content value, used as ImMsgEntity's imContent.
 */
package com.meta.rongyun.data.entity

data class ImContentEntity(
    var content: String? = null
)
