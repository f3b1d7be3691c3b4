package app.base.common.util

import android.os.Environment
import android.os.StatFs

object StorageUtil {
    /** Free bytes on the shared (SD card) storage, 0 when it cannot be read. */
    fun availableSdSize(): Long = runCatching {
        StatFs(Environment.getExternalStorageDirectory().path).availableBytes
    }.getOrDefault(0L)
}
