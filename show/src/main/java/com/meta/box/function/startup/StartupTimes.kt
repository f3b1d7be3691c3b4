package com.meta.box.function.startup

/** Start-up moments of this process (ms since the epoch, 0 = not yet). */
object StartupTimes {
    @JvmStatic
    var splashStartTime: Long = 0L

    @JvmStatic
    var isSplashStarted: Boolean = false

    @JvmStatic
    var mainStartTime: Long = 0L
}
