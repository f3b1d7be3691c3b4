package com.common.ext

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meta.box.util.extension.CoroutineUtils

/**
 * View and fragment helpers as Java sees them (`ViewExtKt.setVisible(view, true)`). A call in the
 * compiled default-argument form (`clickWithTrigger(view, 0, block, 1)`) takes the default for
 * each argument whose bit is set in the mask.
 */
object ViewExtKt {

    @JvmStatic fun setVisible(view: View, visible: Boolean) = CoroutineUtils.setVisible(view, visible, false)

    @JvmStatic fun setVisibleDefault(view: View, visible: Boolean, mask: Int) =
        CoroutineUtils.setVisible(view, if (mask and 1 != 0) true else visible, false)

    @JvmStatic fun visibleOrGone(view: View, visible: Boolean) = CoroutineUtils.setVisible(view, visible, false)

    @JvmStatic fun showKeyboard(view: View) {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic fun toast(fragment: Fragment, @StringRes resId: Int) = CoroutineUtils.showToast(fragment, resId)

    @JvmStatic fun showToast(fragment: Fragment, text: String?) = CoroutineUtils.showToast(fragment, text)

    @JvmStatic fun setFragmentResult(fragment: Fragment, requestKey: String, result: Bundle) =
        CoroutineUtils.setFragmentResult(fragment, requestKey, result)

    @JvmStatic fun clickWithTrigger(view: View, interval: Long, block: (View) -> Unit, mask: Int) =
        CoroutineUtils.setThrottledClickListener(view, interval, block, mask)

    @JvmStatic fun setOnDebouncedClick(view: View, interval: Long, block: (View) -> Unit, mask: Int) =
        CoroutineUtils.setThrottledClickListener(view, interval, block, mask)

    @JvmStatic fun setOnSingleClickListener(view: View, interval: Long, block: (View) -> Unit, mask: Int) =
        CoroutineUtils.setThrottledClickListener(view, interval, block, mask)

    @JvmStatic fun setOnClickDefault(view: View, interval: Long, block: (View) -> Unit, mask: Int) =
        CoroutineUtils.setThrottledClickListener(view, interval, block, mask)

    @JvmStatic fun setOnClickListenerDefault(view: View, interval: Long, block: (View) -> Unit, mask: Int) =
        CoroutineUtils.setThrottledClickListener(view, interval, block, mask)

    @JvmStatic fun setOnThrottledClickListener(view: View, interval: Long, block: (View) -> Unit, mask: Int) =
        CoroutineUtils.setThrottledClickListener(view, interval, block, mask)

    @JvmStatic fun setOnClickThrottled(view: View, interval: Long, block: (View) -> Unit, mask: Int) =
        CoroutineUtils.setThrottledClickListener(view, interval, block, mask)

    /** Item clicks of [adapter], at most one per interval (default when bit 0 of [mask] is set). */
    @JvmStatic fun setOnItemClickThrottled(
        adapter: BaseQuickAdapter<*, *>,
        interval: Long,
        block: (BaseQuickAdapter<*, *>, View, Int) -> Unit,
        mask: Int
    ) {
        val gap = if (mask and 1 != 0) CoroutineUtils.DEFAULT_CLICK_INTERVAL else interval
        var last = 0L
        adapter.setOnItemClickListener { a, v, position ->
            val now = android.os.SystemClock.elapsedRealtime()
            if (now - last >= gap) {
                last = now
                block(a, v, position)
            }
        }
    }
}
