package com.meta.box.function.virtualcore

import android.app.Application
import android.os.Build
import android.webkit.WebView
import com.meta.box.function.virtualcore.lifecycle.VirtualLifecycle
import timber.log.Timber

/**
 * A game run by the virtual-app engine is a plug-in in a process other than the app's: since
 * Android 9 two processes may not share a WebView data directory, so before the game's
 * Application is created its process gets a directory of its own (suffixed with the game's
 * package). Android allows this only before the process's first WebView; later it refuses, and
 * the game keeps the directory it has.
 */
class PluginWebViewDataDirFixer : VirtualLifecycle() {

    override fun onBeforeApplicationCreated(application: Application) {
        super.onBeforeApplicationCreated(application)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        runCatching { WebView.setDataDirectorySuffix(application.packageName) }
            .onFailure { Timber.w(it, "webview data dir of %s", application.packageName) }
    }
}
