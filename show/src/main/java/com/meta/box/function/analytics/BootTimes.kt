package com.meta.box.function.analytics

import com.meta.box.function.startup.StartupTimes

/**
 * The cold-boot moments the main screen reports once, read from what the splash records in
 * StartupTimes: the splash starts at splashStartTime and ends when the main screen starts.
 */
object BootTimes {
    @JvmStatic
    var skipped: Boolean = false

    @JvmStatic
    var splashStart: Long
        get() = StartupTimes.splashStartTime
        set(value) { StartupTimes.splashStartTime = value }

    @JvmStatic
    val splashEnd: Long
        get() = StartupTimes.mainStartTime

    @JvmStatic
    val mainStart: Long
        get() = StartupTimes.mainStartTime
}
