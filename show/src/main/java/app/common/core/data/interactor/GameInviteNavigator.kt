package app.common.core.data.interactor

import android.app.Activity
import android.content.Context
import app.base.main.data.interactor.GameLauncher
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.mgs.MgsInviteData
import com.meta.box.function.analytics.resid.ResIdBean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Follows an MGS game invite that arrives while a game is in front: the invited game is started
 * (through the program's game launch) from the game's resumed activity.
 */
class GameInviteNavigator(private val gameLauncher: GameLauncher) {

    fun launchGame(
        context: Context,
        activity: Activity,
        resIdBean: ResIdBean?,
        source: String,
        invite: MgsInviteData,
        appInfo: MetaAppInfoEntity
    ) {
        Timber.d("invite from %s to %s (%s)", invite.fromUuid, appInfo.packageName, source)
        GlobalScope.launch {
            gameLauncher.startGame(activity, appInfo.packageName, appInfo.id, appInfo.installEnvStatus,
                resIdBean ?: ResIdBean().setGameId(appInfo.id.toString()))
        }
    }
}
