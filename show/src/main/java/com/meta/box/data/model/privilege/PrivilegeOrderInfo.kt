/*
 * Groups three non-null strings: pay type, product code and reward.
 */
package com.meta.box.data.model.privilege

data class PrivilegeOrderInfo (
    val payType: String,
    val productCode: String,
    val reward: String 
)
