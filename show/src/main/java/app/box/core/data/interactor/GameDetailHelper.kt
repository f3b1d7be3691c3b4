package app.box.core.data.interactor

import androidx.lifecycle.LifecycleOwner
import com.meta.box.function.analytics.resid.ResIdBean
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

    /** A detail page handed [packageName] to the system installer for a fresh install. */
    fun registerInstallSystemGame(packageName: String, resIdBean: ResIdBean?) {
        installPkgName = packageName
    }

    /** A detail page handed [packageName]'s update to the system installer. */
    fun registerInstallComplete(packageName: String, extra: String) {
        updatePkgName = packageName
    }

    /** [action] hears each package change (action, package name) until [owner] is destroyed. */
    fun registerInstallResultAction(owner: LifecycleOwner, action: (String, String) -> Unit) =
        packageCallbacks.value.observe(owner, action)

    fun onPackageUpdated() {
        callbacks.forEachCallback { it() }
    }
}
