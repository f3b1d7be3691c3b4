package com.meta.box.function.launch

import android.os.SystemClock

/** When the last game start began (clock since boot, ms), for the launch time reports. */
object GameStartTracker {

    @JvmStatic
    var startedAt = 0L
        private set

    @JvmStatic
    fun markStart() {
        startedAt = SystemClock.elapsedRealtime()
    }
}
