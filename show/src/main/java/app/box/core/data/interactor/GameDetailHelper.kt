package app.box.core.data.interactor

import com.meta.box.util.extension.LifecycleCallback

/**
 * What the game detail page handed to the system installer: the package it installs fresh or
 * updates. When the system reports the install or an update (SystemPackageChangedReceiver calls
 * [onPackageUpdated]), the page's callbacks hear of it; every package change is also told to
 * [packageCallbacks] as (action, package name).
 */
class GameDetailHelper {
    var installPkgName: String = ""
    var updatePkgName: String = ""

    /** A package whose removal is not a game's removal (set while a game is reinstalled). */
    @JvmField var ignoredRemovedPackage: String? = null

    val callbacks = LifecycleCallback<() -> Unit>()

    @JvmField val packageCallbacks: Lazy<LifecycleCallback<(String, String) -> Unit>> = lazy { LifecycleCallback<(String, String) -> Unit>() }

    fun clearPkgNameFlag() {
        installPkgName = ""
        updatePkgName = ""
    }

    fun onPackageUpdated() {
        callbacks.forEachCallback { it() }
    }
}
