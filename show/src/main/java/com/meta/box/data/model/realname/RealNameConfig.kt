/*
 * Two optional messages plus an optional edit flag; any may be null.
 */
package com.meta.box.data.model.realname

data class RealNameConfig(
    val durationMessage: String?,
    val rechargeMessage: String?,
    val edit: Boolean?, // 支持修改
)
