/*
 * Wraps a CommonParamsProvider and turns its values into a DeviceInfo on demand. Each
 * getDeviceInfo call reads the provider again, so the result reflects the provider's state at that
 * call, not at construction.
 */
package com.meta.box.data.model

import app.core.main.params.CommonParamsProvider

data class MergeDeviceInfo(
    var commonParamsProvider: CommonParamsProvider,
) {
    /**
     * The version code and uuid become text through toString, and a null tdId becomes an empty
     * string so the non-null field is always filled.
     */
    fun getDeviceInfo(): DeviceInfo {
        // Only packagename differs from its source name by more than casing: it comes from
        // selfPackageName.
        return DeviceInfo(
            androidId = commonParamsProvider.androidId,
            appversioncode = commonParamsProvider.appVersionCode.toString(),
            appversionname = commonParamsProvider.appVersionName,
            buildtime = commonParamsProvider.buildTime,
            channelid = commonParamsProvider.channelId,
            devicebrand = commonParamsProvider.deviceBrand,
            devicemanufacturer = commonParamsProvider.deviceManufacturer,
            devicemodel = commonParamsProvider.deviceModel,
            devicename = commonParamsProvider.deviceName,
            imei = commonParamsProvider.imei,
            installationid = commonParamsProvider.installationId,
            onlyid = commonParamsProvider.onlyId,
            packagename = commonParamsProvider.selfPackageName,
            smid = commonParamsProvider.smid,
            systemversion = commonParamsProvider.systemVersion,
            tdId = commonParamsProvider.tdId ?: "",
            uuid = commonParamsProvider.uuid.toString()
        )
    }
}
