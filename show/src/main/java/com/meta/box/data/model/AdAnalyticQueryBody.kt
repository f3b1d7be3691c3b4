/*
 * Describes one immutable record of ad analytics values with no logic of its own, so every field,
 * including the nested app, device, location and network objects, has to be supplied when it is
 * built.
 */
package com.meta.box.data.model

/**
 * Kotlin generates equals, hashCode, toString and copy from all constructor properties, so copy is
 * the way to change a single value. Every type is non-null, so Kotlin callers cannot pass null.
 * Timestamps are held as strings, and show_param1 is the only numeric field.
 */
data class AdAnalyticQueryBody(
    val android_id: String,
    val appId: String,
    val appInfo: AdAnalyticAppInfo,
    val channel_package: String,
    val channelid: String,
    val deviceInfo: AdAnalyticDeviceInfo,
    val device_brand: String,
    val device_model: String,
    val device_product: String,
    val device_sys: String,
    val device_sys_version: String,
    val download_pkg: String,
    val dspId: String,
    val gamePackageName: String,
    val id: String,
    val imei: String,
    val kind: String,
    val local_ip_address: String,
    val local_mac_address: String,
    val local_timestamp: String,
    val locationInfo: AdAnalyticLocationInfo,
    val netInfo: AdAnalyticNetInfo,
    val network_state: String,
    val oaid: String,
    val onlyId: String,
    val pandoraAbGroup: String,
    val pandoraNewAbGroup: String,
    val pandoraSwitchAbGroup: String,
    val pandoraSwitchNewAbGroup: String,
    val requestId: String,
    val selfpackagename: String,
    val serv_extras: String,
    val show_param1: Long,
    val smid: String,
    val tel_operator: String,
    val tel_operator_name: String,
    val timestamp: String,
    val uuid: String
)
