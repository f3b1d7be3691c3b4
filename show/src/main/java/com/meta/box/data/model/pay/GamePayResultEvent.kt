/*
 * Immutable payment result: status and channel, with an optional order id.
 */
package com.meta.box.data.model.pay

data class GamePayResultEvent(
    val payStatus: Int,
    val payOrderId: String?,
    val payChannel: Int
)
