/*
 * Carries a latitude and longitude pair, as Doubles, for ad analytics.
 */
package com.meta.box.data.model

data class AdAnalyticLocationInfo(
    val latitude: Double,
    val longitude: Double,
)
