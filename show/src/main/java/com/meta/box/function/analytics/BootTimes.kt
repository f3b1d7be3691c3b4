package com.meta.box.function.analytics

/** Cold-boot moments (ms since the epoch) reported once by the main screen. */
object BootTimes {
    @JvmStatic
    var skipped: Boolean = false

    @JvmStatic
    var splashStart: Long = 0L

    @JvmStatic
    var splashEnd: Long = 0L

    @JvmStatic
    var mainStart: Long = 0L
}
