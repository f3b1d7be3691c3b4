package com.app.core.function.info

import android.content.Context
import org.koin.core.context.GlobalContext

/** The app's configuration as the NPS questionnaire reports it: package, version name and code. */
object AppInfo {
    @JvmField val instance: AppInfo = this

    fun getInfo(): String {
        val context = GlobalContext.getOrNull()?.get<Context>() ?: return ""
        val info = runCatching { context.packageManager.getPackageInfo(context.packageName, 0) }.getOrNull()
        @Suppress("DEPRECATION")
        return "${context.packageName}_${info?.versionName ?: ""}_${info?.versionCode ?: 0}"
    }
}
