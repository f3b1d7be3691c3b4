/*
 * Groups one APK's package, name, version, icon, file size and path.
 */
package com.meta.box.data.model

import android.graphics.drawable.Drawable

data class ApkInfo(
    val packageName: String,
    val appName: String,
    val versionName: String,
    val versionCode: Long,
    val icon: Drawable,
    val fileSize: Long,
    var localPath: String
)
