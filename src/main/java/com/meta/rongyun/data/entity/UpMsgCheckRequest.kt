/*
 * Pairs a required recipient uuid with an optional message to check.
 */
package com.meta.rongyun.data.entity

data class UpMsgCheckRequest(
    var toUuid: String,
    var imMsg: ImMsgEntity? = null,
)
