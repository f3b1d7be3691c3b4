package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.meta.box.ui.detail.GameDetailFragment
import kotlinx.coroutines.launch

/**
 * The detail page's two buttons. [type] 0, the start button: a game whose apk is down starts; a
 * download running pauses; else the download starts (or resumes). [type] 1, the update button: the
 * update's apk is downloaded (download type 1), then installed.
 */
class DetailButtonClickListener(private val type: Int, private val fragment: GameDetailFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val game = fragment.getAppInfo()
        val downloads = fragment.downloadManager
        if (type == 1) {
            if (fragment.updating) return
            fragment.binding.dpnGameDetailUpdateGame.state = 1
            downloads.startDownload(game, resIdBean = fragment.args.resIdBean, downloadType = UPDATE)
            return
        }
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            when {
                downloads.isDownloading(game) -> downloads.stopDownload(game)
                downloads.getDownloadProgress(game.packageName) >= 1f && downloads.getDownloadFile(game.packageName).exists() ->
                    fragment.startLaunchGame(game)
                else -> fragment.onClickDownloadGame(game)
            }
        }
    }

    private companion object {
        /** DownloadInteractor's download type of an update, which the page's callback hears back. */
        const val UPDATE = 1
    }
}
