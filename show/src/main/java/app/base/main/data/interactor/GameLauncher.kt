package app.base.main.data.interactor

import android.app.Activity
import com.meta.box.data.interactor.LaunchGameInteractor
import com.meta.box.function.analytics.ResIdManager
import com.meta.box.function.analytics.resid.ResIdBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Starts a downloaded game through the program's game launch ([LaunchGameInteractor]: one installed
 * on the system through its launcher intent, any other inside the app through the game engine) and
 * reports the start with its resource id.
 */
class GameLauncher(private val launchGameInteractor: LaunchGameInteractor) {

    /** False when the game could not be started. */
    suspend fun startGame(
        activity: Activity,
        packageName: String,
        gameId: Long,
        installEnvStatus: String?,
        resIdBean: ResIdBean
    ): Boolean = withContext(Dispatchers.Main) {
        val started = launchGameInteractor.launchGame(activity, packageName, gameId, installEnvStatus, resIdBean)
        if (started) ResIdManager.report(packageName, true, ResIdBean(resIdBean).setGameId(gameId.toString()))
        started
    }
}
