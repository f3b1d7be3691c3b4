package shared.base.app.screen.detail

import androidx.lifecycle.lifecycleScope
import com.meta.box.ui.detail.GameDetailFragment
import kotlinx.coroutines.launch

/**
 * The system installed a package the detail page handed to its installer: a fresh install starts
 * the game, an update checks the update button again.
 */
class GameDetailHelperCallback(private val fragment: GameDetailFragment) : (String) -> Unit {
    override fun invoke(packageName: String) {
        if (fragment.view == null) return
        val helper = fragment.gameDetailHelper
        if (packageName == helper.updatePkgName) {
            fragment.updating = false
            fragment.checkUpdateBtnState(true)
        } else if (packageName == helper.installPkgName) {
            fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.startLaunchGame(fragment.getAppInfo()) }
        }
        helper.clearPkgNameFlag()
    }
}
