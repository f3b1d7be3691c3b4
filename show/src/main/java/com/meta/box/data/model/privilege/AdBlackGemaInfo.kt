/*
 * Holds a non-null package name alongside a gid that may be null.
 */
package com.meta.box.data.model.privilege

data class AdBlackGemaInfo (
    val gid: String?,
    val pkgName: String,
)
