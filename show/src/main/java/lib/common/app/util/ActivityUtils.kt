package lib.common.app.util

import android.app.ActivityManager
import android.content.Context
import timber.log.Timber

object ActivityUtils {

    /** Whether the context's package has a process in the foreground. */
    @JvmStatic
    fun isForeground(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        val processes = manager.runningAppProcesses ?: return false
        return processes.any {
            it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    (it.processName == context.packageName || it.pkgList?.contains(context.packageName) == true)
        }
    }

    /** Notes a field looked up by reflection that a class (and its parents up to [next]) lacks. */
    @JvmStatic
    fun logMissingField(next: Class<*>?, name: String) {
        Timber.d("no field %s below %s", name, next)
    }
}
