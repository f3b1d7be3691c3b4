/*
 * Bundles key, funId, a DataRelayInfo, clickTime and acquired into one value.
 */
package com.meta.box.data.model

data class DataRelayApiResult(
    val key: String,
    val funId: Int,
    val dataRelayInfo: DataRelayInfo,
    val clickTime: Long,
    val acquired: Int
)
