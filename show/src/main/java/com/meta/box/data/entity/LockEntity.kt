/*
 * Holds an optional list of package names and an optional lock flag; both fields are mutable.
 */
package com.meta.box.data.entity

data class LockEntity(
    var banPkgList: List<String>?,
    var lock: Boolean?
)
