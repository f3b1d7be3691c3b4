package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import com.meta.box.ui.detail.GameDetailFragment

/**
 * The detail page's links. [type] 0, the title bar's back: leaves the page. [type] 1, the "game
 * question" link: its feedback screen is not in the program's nav graph, so it does nothing here.
 */
class DetailViewClickListener(private val type: Int, private val fragment: GameDetailFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (type == 0) fragment.findNavController().navigateUp()
    }
}
