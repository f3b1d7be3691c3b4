package lib.ext.common.util

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.meta.box.util.extension.CoroutineUtils
import com.meta.box.util.extension.dp2px

/** The click and fragment-result helpers the account dialogs call from Java. */
object CommonExt {

    /** A click listener that ignores repeats within the interval (mask bit 1: the default interval). */
    @JvmStatic fun setOnThrottledClick(view: View, interval: Long, block: (View) -> Unit, mask: Int) =
        CoroutineUtils.setOnClick(view, interval, block, mask)

    /** [dp] in pixels on this screen. */
    @JvmStatic fun dp2px(context: Context, dp: Float): Int = context.dp2px(dp)

    /** Hands a result to the listeners the activity registered for [requestKey]. */
    @JvmStatic fun setFragmentResult(fragment: Fragment, requestKey: String, result: Bundle) =
        fragment.requireActivity().supportFragmentManager.setFragmentResult(requestKey, result)

    /** The failed Result a caught throwable becomes (a runCatching's failure). */
    @JvmStatic fun createFailure(throwable: Throwable): Any = Result.failure<Unit>(throwable)
}
