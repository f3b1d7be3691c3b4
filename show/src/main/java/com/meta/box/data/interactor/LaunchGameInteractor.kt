package com.meta.box.data.interactor

import android.content.Context
import android.content.Intent
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.analytics.resid.ResIdBean
import core.client.MetaCore
import timber.log.Timber

/**
 * Starts a downloaded game. A game installed on the system ("ANDROID_SYSTEM") starts through its
 * launcher activity; any other runs in the virtual-app engine (MetaCore): its downloaded apk is
 * installed there first, then the engine starts (or brings forward) the game. False: it did not
 * start.
 */
class LaunchGameInteractor(private val downloadInteractor: DownloadInteractor) : GameLaunch {

    /** A system game is installed on the system; any other is in the engine or its apk is downloaded. */
    override fun checkEnvironment(context: Context, packageName: String, installEnvStatus: String?): Boolean =
        if (installEnvStatus == MetaAppInfoEntity.INSTALL_ENV_SYSTEM) {
            context.packageManager.getLaunchIntentForPackage(packageName) != null
        } else {
            MetaCore.get().isAppInstalled(packageName) || downloadInteractor.getDownloadFile(packageName).exists()
        }

    override suspend fun launch(
        context: Context, packageName: String, gameId: Long, installEnvStatus: String?, resIdBean: ResIdBean?,
        info: () -> MetaAppInfoEntity
    ): Boolean = launchGame(context, packageName, gameId, installEnvStatus, resIdBean)

    suspend fun launchGame(context: Context, packageName: String, gameId: Long, installEnvStatus: String?, resIdBean: ResIdBean?): Boolean {
        Timber.d("launchGame %s %d %s (%s)", packageName, gameId, installEnvStatus, resIdBean)
        if (packageName.isEmpty()) return false
        if (installEnvStatus == MetaAppInfoEntity.INSTALL_ENV_SYSTEM) {
            val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return false
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return true
        }
        val core = MetaCore.get()
        if (!core.isAppInstalled(packageName)) {
            val apk = downloadInteractor.getDownloadFile(packageName)
            if (!apk.exists() || !core.installPackage(packageName, apk.absolutePath)) return false
        }
        return core.resumeOrLaunchApp(packageName)
    }
}
