package app.core.main.util

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import java.io.File

/** The process the code runs in (a game's in-game code runs in the game's process). */
object ProcessUtils {

    /** This process's name, as the context's activity manager lists it; else from /proc. */
    @JvmStatic
    fun getProcessName(context: Context): String? {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        val processes = runCatching { am?.runningAppProcesses }.getOrNull()
        processes?.firstOrNull { it.pid == Process.myPid() }?.processName?.let { return it }
        return runCatching {
            File("/proc/self/cmdline").readText().substringBefore('\u0000').ifEmpty { null }
        }.getOrNull()
    }
}
