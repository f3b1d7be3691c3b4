package com.meta.box.app.crash

import android.app.Application
import android.content.Intent
import android.os.Process
import android.util.Log
import com.meta.box.ui.crash.CrashActivity

/**
 * Uncaught exceptions open the crash report (CrashActivity, in its own process) with what
 * happened, then this process ends. The extras are named like CrashActivity's properties.
 */
class CrashHandler(private val application: Application) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            val intent = Intent(application, CrashActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra("crashProcessName", application.applicationInfo.processName)
                .putExtra("crashPackageName", application.packageName)
                .putExtra("crashThreadName", thread.name)
                .putExtra("crashType", "java")
                .putExtra("crashErrorType", throwable.javaClass.name)
                .putExtra("crashErrorMsg", throwable.message ?: "unknown")
                .putExtra("crashProcessId", Process.myPid().toString())
                .putExtra("crashErrorStack", Log.getStackTraceString(throwable))
            application.startActivity(intent)
        } finally {
            Process.killProcess(Process.myPid())
        }
    }
}
