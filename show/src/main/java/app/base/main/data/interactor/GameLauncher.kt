package app.base.main.data.interactor

import android.app.Activity
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.analytics.ResIdManager
import com.meta.box.function.analytics.resid.ResIdBean
import core.client.MetaCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Starts a downloaded game: one installed on the system through its launcher intent, any other
 * inside the app through the game engine ([MetaCore]).
 */
class GameLauncher {

    /** False when the game could not be started. */
    suspend fun startGame(
        activity: Activity,
        packageName: String,
        gameId: Long,
        installEnvStatus: String?,
        resIdBean: ResIdBean
    ): Boolean = withContext(Dispatchers.Main) {
        val started = if (installEnvStatus == MetaAppInfoEntity.INSTALL_ENV_SYSTEM) {
            val intent = activity.packageManager.getLaunchIntentForPackage(packageName)
            intent?.let { activity.startActivity(it) } != null
        } else {
            MetaCore.get().resumeOrLaunchApp(packageName)
        }
        if (started) ResIdManager.report(packageName, true, ResIdBean(resIdBean).setGameId(gameId.toString()))
        started
    }
}
