/*
 * Holds device and app-install identifiers as one flat value whose fields are all non-null
 * strings.
 */
package com.meta.box.data.model

/**
 * Every property is a var, so an instance can be changed after construction, and equality compares
 * all fields.
 */
data class DeviceInfo(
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
    var uuid: String,
)
