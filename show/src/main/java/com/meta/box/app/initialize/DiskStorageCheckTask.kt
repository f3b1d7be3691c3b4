package com.meta.box.app.initialize

import android.app.Activity
import android.app.Application
import android.os.Environment
import android.os.StatFs
import me.drakeet.support.toast.ToastCompat

/**
 * Warns when the device's data storage runs low: on each resumed activity, and on each resumed
 * screen of the main activity (see the listener classes beside this one).
 */
class DiskStorageCheckTask(private val application: Application) {

    fun init() {
        application.registerActivityLifecycleCallbacks(DiskStorageActivityListener(this))
    }

    /** Less than [LOW_STORAGE_BYTES] free on the data partition. */
    fun isStorageLow(): Boolean = runCatching {
        StatFs(Environment.getDataDirectory().path).availableBytes < LOW_STORAGE_BYTES
    }.getOrDefault(false)

    fun showStorageLowTip(activity: Activity) {
        ToastCompat.makeText(activity, "手机存储空间不足，可能影响游戏下载和运行，请及时清理", 1).show()
    }

    companion object {
        const val LOW_STORAGE_BYTES = 200L * 1024 * 1024
    }
}
