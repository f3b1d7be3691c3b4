package shared.base.app.screen.detail

import androidx.lifecycle.Observer
import com.meta.box.ui.detail.GameDetailFragment
import com.meta.box.util.extension.toastShort
import com.telriro.show.R

/**
 * Whether loading the game's info failed: then the download button offers a retry (a tap asks for
 * the info again); once it loads, the button shows the game's state again.
 */
class GameInitInfoObserver(private val fragment: GameDetailFragment) : Observer<Boolean> {
    override fun onChanged(failed: Boolean?) {
        if (fragment.view == null) return
        if (failed == true) {
            fragment.showRetryDownload()
            fragment.toastShort(fragment.getString(R.string.loading_error_retry))
        } else if (fragment.binding.dpnGameDetailStartGame.state == 6) {
            fragment.refreshButtonState(fragment.getAppInfo())
        }
    }
}
