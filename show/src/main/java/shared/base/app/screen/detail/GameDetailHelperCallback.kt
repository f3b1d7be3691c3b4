package shared.base.app.screen.detail

import androidx.lifecycle.lifecycleScope
import com.meta.box.ui.detail.GameDetailFragment
import kotlinx.coroutines.launch

/**
 * The system installed what the detail page handed to its installer: an update checks the update
 * button again, a fresh install starts the game.
 */
class GameDetailHelperCallback(private val fragment: GameDetailFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.view == null) return
        val helper = fragment.gameDetailHelper
        if (helper.updatePkgName.isNotEmpty()) {
            fragment.updating = false
            fragment.checkUpdateBtnState(true)
        } else if (helper.installPkgName.isNotEmpty()) {
            fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.startLaunchGame(fragment.getAppInfo()) }
        } else {
            return
        }
        helper.clearPkgNameFlag()
    }
}
