/*
 * Finds the running process's name by matching this pid in the ActivityManager process list,
 * falling back to /proc/self/cmdline when the list has no named entry for it, and compares that
 * name with the package name to detect the main process.
 */
package xiaofei.library.hermes.util

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.text.TextUtils
import java.io.FileInputStream
import java.nio.charset.StandardCharsets

internal object ProcessUtil {

    fun getCurrentProcessName(): String? {
        var result: String? = null
        var fis: FileInputStream? = null
        try {
            fis = FileInputStream("/proc/self/cmdline")
            val buffer = ByteArray(256)
            var len = 0
            var b = fis.read() // 这里可能抛出异常，也可能是EOF
            // Arguments in cmdline are separated by 0 bytes and read() returns -1 at EOF, so only
            // the first argument is kept, cut at 256 bytes.
            while (b > 0 && len < buffer.size) {
                buffer[len++] = b.toByte()
                b = fis.read()
            }
            if (len > 0) result = String(buffer, 0, len, StandardCharsets.UTF_8)
        } catch (t: Throwable) {
        } finally {
            if (fis != null) {
                runCatching { fis.close() }
            }
        }
        return result
    }

    fun getProcessName(context: Context): String? {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val infos = runCatching { am.runningAppProcesses }.getOrNull()
        if (infos != null) {
            for (info in infos) {
                if (info.pid == Process.myPid()) {
                    if (info.processName != null) {
                        return info.processName
                    }
                }
            }

            // Fall back to reading the process name from /proc
            return getCurrentProcessName()
        }

        // An unreadable process list gives null without trying /proc.
        return null
    }

    fun isMainProcess(context: Context): Boolean {
        return TextUtils.equals(getProcessName(context), context.packageName)
    }

}
