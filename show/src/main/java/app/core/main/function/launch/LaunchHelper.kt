package app.core.main.function.launch

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.box.core.data.interactor.GameDetailHelper
import com.meta.box.data.interactor.DownloadInteractor
import com.meta.box.data.interactor.LaunchGameInteractor
import com.meta.box.data.model.GameDownloadStatus
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.video.GameInfo
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.ui.videofeed.GameDownloadViewModel
import com.telriro.show.R
import me.drakeet.support.toast.ToastCompat

/**
 * Starts a video's game from the feed: from its game card (the game is downloaded first when its
 * apk is not there; the feed's download notice then offers to start it) or from that notice. The
 * start goes through [LaunchGameInteractor], as on the game detail page.
 */
class LaunchHelper(
    private val fragment: Fragment,
    private val gameInfo: GameInfo,
    private val vm: GameDownloadViewModel,
    private val downloadInteractor: DownloadInteractor,
    private val launchGameInteractor: LaunchGameInteractor,
    private val gameDetailHelper: GameDetailHelper
) {

    /** True when the card cannot start the game itself: it is not there and its apk's address is unknown. */
    fun shouldOpenDetail(context: Context, info: MetaAppInfoEntity): Boolean =
        info.apkUrl.isNullOrEmpty() && !launchGameInteractor.checkEnvironment(context, info.packageName, info.installEnvStatus)

    /** The card's start button: starts the game, or downloads it while it is not there. */
    suspend fun startGame(resIdBean: ResIdBean) {
        val info = gameInfo.toMetaAppInfoEntity()
        if (launchGameInteractor.checkEnvironment(fragment.requireContext(), info.packageName, info.installEnvStatus)
            && downloadInteractor.getDownloadProgress(info.packageName) >= 1f
        ) {
            launch(info, resIdBean)
        } else if (!downloadInteractor.isDownloading(info)) {
            vm.download(info, resIdBean)
        }
    }

    suspend fun launch(info: MetaAppInfoEntity, resIdBean: ResIdBean) {
        vm.dispatchDownloadStateChanged(info.id, GameDownloadStatus.STATE_LAUNCHING)
        gameDetailHelper.clearPkgNameFlag()
        val context = fragment.requireContext().applicationContext
        val started = launchGameInteractor.launchGame(context, info.packageName, info.id, info.installEnvStatus, resIdBean)
        if (started) {
            vm.updateMyGameInfoWhenLaunchGame(info)
        } else {
            ToastCompat.makeText(context, context.resources.getText(R.string.launching_game_failed), Toast.LENGTH_SHORT).show()
        }
        vm.dispatchDownloadStateChanged(info.id, if (started) GameDownloadStatus.STATE_FINISH else GameDownloadStatus.STATE_NORMAL)
    }
}
