/*
 * Immutable request carrying location, SSID and package lists.
 */
package com.meta.box.function.lock

data class LockParamsRequest(
    val latitude: String,
    val longitude: String,
    val ssid: String,
    val pkgList: List<String>,
    val banPkgList: List<String>
) {
    /**
     * Returns a new copy: the given packages come first, then the existing bans, and duplicates
     * are kept.
     */
    fun banPkgList(pkgArray: List<String>): LockParamsRequest {
        val arr = mutableListOf<String>()
        arr.addAll(pkgArray)
        arr.addAll(banPkgList)
        return LockParamsRequest(latitude, longitude, ssid, pkgList, arr)
    }
}
