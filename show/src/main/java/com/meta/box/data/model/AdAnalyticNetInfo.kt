/*
 * Records network addresses, connection state and carrier details for ad analytics.
 */
package com.meta.box.data.model

data class AdAnalyticNetInfo(
    val ipAddress: String,
    val macAddress: String,
    val networkState: Int,
    val telOperator: String,
    val telOperatorName: String,
)
