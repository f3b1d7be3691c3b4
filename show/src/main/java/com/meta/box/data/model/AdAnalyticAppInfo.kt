/*
 * Describes the host app's channel, name, package and version for ad analytics.
 */
package com.meta.box.data.model

data class AdAnalyticAppInfo(
    val appChannel: String,
    val appName: String,
    val appPackage: String,
    val appVersionCode: Int,
    val appVersionName: String,
)
