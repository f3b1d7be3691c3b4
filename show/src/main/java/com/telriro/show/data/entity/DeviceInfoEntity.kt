/*
 * Carries app build details and device identifiers together as one flat record of strings.
 */
package com.telriro.show.data.entity

/**
 * Every field is a non-null String, so numeric or possibly absent values must be converted or
 * defaulted before construction.
 */
data class DeviceInfoEntity(
    var androidId: String,
    var appversioncode: String,
    var appversionname: String,
    var buildtime: String,
    var channelid: String,
    var devicebrand: String,
    var devicemanufacturer: String,
    var devicemodel: String,
    var devicename: String,
    var imei: String,
    var installationid: String,
    var onlyid: String,
    var packagename: String,
    var smid: String,
    var systemversion: String,
    var tdId: String,
    var uuid: String
)
