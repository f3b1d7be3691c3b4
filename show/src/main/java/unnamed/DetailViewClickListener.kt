package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import com.meta.box.ui.detail.GameDetailFragment
import com.meta.box.ui.feedback.FeedbackFragmentArgs
import com.telriro.show.R

/**
 * The detail page's links. [type] 0, the title bar's back: leaves the page. [type] 1, the "game
 * question" link: opens the feedback screen for this game.
 */
class DetailViewClickListener(private val type: Int, private val fragment: GameDetailFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (type == 0) fragment.findNavController().navigateUp()
        else fragment.findNavController().navigate(
            R.id.feedback, FeedbackFragmentArgs(null, fragment.args.gId.toString(), fragment.args.displayName).toBundle()
        )
    }
}
