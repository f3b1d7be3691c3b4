/*
 * Builds a DeviceInfoEntity by reading each field from a held CommonParamsProvider and its
 * deviceIdentifiers, converting non-string values to text and filling gaps with fixed defaults.
 */
package com.telriro.show.data.entity

import app.common.core.device.identity.DeviceIdentifiers
import app.core.main.params.CommonParamsProvider

/**
 * The provider is a mutable property, so replacing it changes what later getDeviceInfo calls read.
 */
data class MergeDeviceInfo(
    var commonParamsProvider: CommonParamsProvider
) {
    /**
     * Reads the provider afresh on every call; buildtime and tdId are always empty, while
     * versionCode and uuid() are turned into text by string conversion.
     */
    fun getDeviceInfo()= DeviceInfoEntity(
        androidId = commonParamsProvider.deviceIdentifiers.androidId(),
        appversioncode = "${commonParamsProvider.versionCode}",
        appversionname = commonParamsProvider.appVersionName,
        buildtime = "",
        channelid = commonParamsProvider.channelId,
        devicebrand = commonParamsProvider.deviceBrand,
        devicemanufacturer = commonParamsProvider.deviceManufacturer,
        devicemodel = commonParamsProvider.deviceModel,
        devicename = commonParamsProvider.deviceName,
        // a missing IMEI is reported as "0"
        imei = commonParamsProvider.deviceIdentifiers.imei ?: "0",
        installationid = commonParamsProvider.deviceIdentifiers.installationId(),
        onlyid = commonParamsProvider.onlyId(),
        packagename = commonParamsProvider.packageName,
        smid = commonParamsProvider.smId(),
        systemversion = commonParamsProvider.systemVersion,
        tdId = "",
        uuid = commonParamsProvider.uuid().toString()
    )
}
