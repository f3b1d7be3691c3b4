package com.meta.box.util

import android.os.Build

/** Which vendor system the device runs (some of them have their own status-bar calls). */
object RomUtils {

    enum class RomType { MIUI, Flyme, EMUI, Other }

    private val detected: RomType by lazy {
        when {
            !systemProperty("ro.miui.ui.version.name").isNullOrEmpty() -> RomType.MIUI
            Build.DISPLAY?.contains("Flyme", ignoreCase = true) == true -> RomType.Flyme
            !systemProperty("ro.build.version.emui").isNullOrEmpty() -> RomType.EMUI
            else -> RomType.Other
        }
    }

    @JvmStatic
    fun getRomType(): RomType = detected

    private fun systemProperty(key: String): String? = runCatching {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, key) as String?
    }.getOrNull()
}
