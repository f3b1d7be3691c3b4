package shared.base.app.screen.detail

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.ui.detail.GameDetailFragment
import com.telriro.show.R
import kotlinx.coroutines.launch

/**
 * The end of installing an update of [game] from its downloaded apk: installed, the update button
 * goes and the game starts; refused, the update button offers a retry.
 */
class UpdateInstallCallback(private val fragment: GameDetailFragment, private val game: MetaAppInfoEntity) : (Boolean) -> Unit {
    override fun invoke(installed: Boolean) {
        fragment.updating = false
        if (fragment.view == null) return
        val button = fragment.binding.dpnGameDetailUpdateGame
        if (installed) {
            fragment.updateChecking = false
            button.visibility = View.GONE
            fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.startLaunchGame(game) }
        } else {
            button.state = 6
            button.setPages(fragment.getString(R.string.retry_download_game), -1)
        }
    }
}
