/*
 * Data holder for a membership payment whose mutable reason starts as "pay_failed" until
 * overwritten.
 */
package com.meta.box.data.model.pay

data class MemberParams(
    val amount: Int,
    val productCode: String,
    val grade: String,
    val memberType: String,
    val happyCoin: String,
    val payType: Int,
    val reward: String,
    var reason: String = "pay_failed"
)
