/*
 * Holds three lock-related flags, a list of banned package names, and a nullable lockType that
 * defaults to null and is the only mutable field.
 */
package com.meta.box.data.model

data class LockConfig(
    val lock: Boolean,
    val needReport: Boolean,
    val needClientHandle: Boolean,
    val banPkgList: List<String>,
    /**
     * [TYPE_LOCK_XIAOMI]:是否为小米包名引起的锁区
     * [TYPE_LOCK_COMMUNITY]：社区相关锁区
     * 否则为其他原因引起的锁区
     */
    var lockType: Int? = null
) {
    companion object {
        const val TYPE_LOCK_COMMUNITY = 1
        const val TYPE_LOCK_XIAOMI = 2
    }
}
