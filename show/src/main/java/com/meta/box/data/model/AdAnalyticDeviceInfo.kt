/*
 * Gathers device identifiers, hardware, OS and screen metrics into one immutable ad-analytics
 * record; every field is non-null, so unavailable values need a substitute.
 */
package com.meta.box.data.model

data class AdAnalyticDeviceInfo(
    val androidId: String,
    val deviceBrand: String,
    val deviceManufacturer: String,
    val deviceModel: String,
    val deviceName: String,
    val deviceOs: String,
    val deviceProduct: String,
    val deviceSys: String,
    val deviceSysVersion: String,
    val imei: String,
    val oaid: String,
    val onlyId: String,
    val screenDensity: Int,
    val screenDensityDpi: Int,
    val screenHeight: Int,
    val screenWidth: Int,
)
