package com.meta.box.ui.developer

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.meta.box.util.extension.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the apk picked on the build-config screen as a game of the user's (the view model's
 * loadApk, with the screen's download manager), in the screen's lifecycle scope, so it stops with
 * the screen; a toast tells the outcome.
 */
class PickApkAction(private val fragment: BuildConfigFragment, private val uri: Uri) {

    fun launch() {
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            val info = fragment.getViewModel().loadApk(uri, fragment.getService())
            withContext(Dispatchers.Main) {
                fragment.toast(if (info == null) "不是可用的apk" else "已加载: ${info.displayName}")
            }
        }
    }
}
