package app.box.core.data.interactor

import com.meta.box.util.extension.LifecycleCallback

/**
 * What the game detail page handed to the system installer: the package it installs fresh or
 * updates. When the system reports one of them installed ([onPackageAdded]), the page's callbacks
 * hear its name.
 */
class GameDetailHelper {
    var installPkgName: String = ""
    var updatePkgName: String = ""

    val callbacks = LifecycleCallback<(String) -> Unit>()

    fun clearPkgNameFlag() {
        installPkgName = ""
        updatePkgName = ""
    }

    fun onPackageAdded(packageName: String) {
        if (packageName.isNotEmpty() && (packageName == installPkgName || packageName == updatePkgName)) {
            callbacks.forEachCallback { it(packageName) }
        }
    }
}
