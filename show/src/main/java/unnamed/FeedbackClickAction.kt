package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import com.meta.box.page.feedback.views
import com.meta.box.ui.feedback.FeedbackFragment
import com.meta.box.util.extension.toast
import com.telriro.show.R

/**
 * The feedback screen's buttons. [type] 0, the title bar's back: leaves the screen. [type] 1,
 * submit: a type must be checked, and a type whose description may not be empty needs one; then
 * the type, description, contact and pictures are sent for the game the screen was opened for.
 */
class FeedbackClickAction(private val type: Int, private val fragment: FeedbackFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (type == 0) {
            fragment.findNavController().popBackStack()
            return
        }
        val item = fragment.getViewModel().selectedFeedbackTypeItem.value
        if (item == null) {
            fragment.toast(R.string.feedback_type_empty)
            return
        }
        val binding = fragment.views
        val desc = binding.etFeedbackDesc.text.toString().trim()
        if (item.showFeedbackDetail && !item.isDescCanEmpty && desc.isEmpty()) {
            fragment.toast(R.string.feedback_desc_empty)
            return
        }
        val args = FeedbackFragment.getArgs(fragment)
        fragment.getSubmitViewModel().submitFeedback(
            fragment.requireContext(), item.title, desc, binding.etContact.text.toString().trim(),
            args.source, args.gameId?.toLongOrNull(), args.gameName
        )
    }
}
