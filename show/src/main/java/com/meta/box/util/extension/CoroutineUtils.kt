package com.meta.box.util.extension

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The app's small helpers for lazies, coroutines, sizes, toasts and views, callable from Java
 * and Kotlin. Where a Java caller passes the compiled default-argument form
 * (`setClickListener(view, 0, block, 1)`), a set bit in the mask means "use the default".
 */
object CoroutineUtils {

    /** Clicks closer together than this (ms) count once. */
    const val DEFAULT_CLICK_INTERVAL = 500L

    // ---- lazies and lists

    @JvmStatic fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    @JvmStatic fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)

    @JvmStatic fun <T> lazyWithMode(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)

    @JvmStatic fun <T> createLazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    @JvmStatic fun <T> addAll(list: MutableCollection<T>, items: Iterable<T>): Boolean {
        var changed = false
        for (item in items) changed = list.add(item) or changed
        return changed
    }

    @JvmStatic fun logError(throwable: Throwable) = Timber.e(throwable)

    @JvmStatic fun logThrowable(throwable: Throwable) = Timber.w(throwable)

    // ---- coroutines

    /** `launch(scope, context, start, block, mask, null)`: null or masked arguments take the defaults. */
    @JvmStatic fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
        marker: Any?
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    @JvmStatic fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    // ---- sizes

    @JvmStatic fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic fun dpToPx(value: Int): Int = dp(value)

    // ---- toasts

    @JvmStatic fun showToast(fragment: Fragment, @StringRes resId: Int) = toast(fragment.context, fragment.getString(resId))

    @JvmStatic fun showToast(fragment: Fragment, text: String?) = toast(fragment.context, text)

    @JvmStatic fun showToastRes(fragment: Fragment, @StringRes resId: Int) = showToast(fragment, resId)

    @JvmStatic fun showToastMessage(fragment: Fragment, text: String?) = showToast(fragment, text)

    @JvmStatic fun showErrorToast(fragment: Fragment, text: String?) = showToast(fragment, text)

    @JvmStatic fun toast(fragment: Fragment, text: String?) = showToast(fragment, text)

    @JvmStatic fun toast(fragment: Fragment, @StringRes resId: Int) = showToast(fragment, resId)

    @JvmStatic fun toastRes(fragment: Fragment, @StringRes resId: Int) = showToast(fragment, resId)

    /** Shows [text] unless it is empty or the context is gone. */
    @JvmStatic fun toast(context: Context?, text: CharSequence?) {
        if (context == null || text.isNullOrEmpty()) return
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    // ---- fragments and bindings

    @JvmStatic fun setFragmentResult(fragment: Fragment, requestKey: String, result: Bundle) =
        fragment.setFragmentResult(requestKey, result)

    @JvmStatic fun <VB : ViewBinding> viewBinding(parent: ViewGroup, inflate: (LayoutInflater, ViewGroup, Boolean) -> VB): VB =
        inflate(LayoutInflater.from(parent.context), parent, false)

    @JvmStatic fun <VB : ViewBinding> inflateBinding(parent: ViewGroup, inflate: (LayoutInflater, ViewGroup, Boolean) -> VB): VB =
        viewBinding(parent, inflate)

    @JvmStatic fun <VB : ViewBinding> createViewBinding(parent: ViewGroup, inflate: (LayoutInflater, ViewGroup, Boolean) -> VB): VB =
        viewBinding(parent, inflate)

    // ---- visibility and size

    @JvmStatic fun visible(view: View) = setVisible(view, true, false)

    /** Shows the view, or hides it (GONE, or INVISIBLE when [invisible]). */
    @JvmStatic fun visible(view: View, visible: Boolean, invisible: Boolean, mask: Int) =
        setVisible(view, if (mask and 1 != 0) true else visible, if (mask and 2 != 0) false else invisible)

    @JvmStatic fun setVisible(view: View, visible: Boolean, invisible: Boolean) {
        view.visibility = when {
            visible -> View.VISIBLE
            invisible -> View.INVISIBLE
            else -> View.GONE
        }
    }

    @JvmStatic fun setVisible(view: View, visible: Boolean, invisible: Boolean, mask: Int) =
        visible(view, visible, invisible, mask)

    @JvmStatic fun setVisible(view: View, visible: Boolean) = setVisible(view, visible, false)

    @JvmStatic fun gone(view: View) { view.visibility = View.GONE }

    @JvmStatic fun hide(view: View) = gone(view)

    @JvmStatic fun setViewSize(view: View, size: Int) {
        val params = view.layoutParams ?: ViewGroup.LayoutParams(size, size)
        params.width = size
        params.height = size
        view.layoutParams = params
    }

    // ---- clicks

    /** Runs [block] on a click, at most once per [interval] ms. */
    @JvmStatic fun setThrottledClickListener(view: View, interval: Long, block: (View) -> Unit) {
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - last >= interval) {
                last = now
                block(it)
            }
        }
    }

    @JvmStatic fun setThrottledClickListener(view: View, block: (View) -> Unit) =
        setThrottledClickListener(view, DEFAULT_CLICK_INTERVAL, block)

    @JvmStatic fun setThrottledClickListener(view: View, interval: Long, block: (View) -> Unit, mask: Int) =
        setThrottledClickListener(view, if (mask and 1 != 0) DEFAULT_CLICK_INTERVAL else interval, block)

    @JvmStatic fun setClickListener(view: View, interval: Long, block: (View) -> Unit, mask: Int) =
        setThrottledClickListener(view, interval, block, mask)

    @JvmStatic fun setOnClick(view: View, interval: Long, block: (View) -> Unit, mask: Int) =
        setThrottledClickListener(view, interval, block, mask)

    @JvmStatic fun setOnClickListener(view: View, interval: Long, block: (View) -> Unit, mask: Int) =
        setThrottledClickListener(view, interval, block, mask)

    @JvmStatic fun setSafeClickListener(view: View, interval: Long, block: (View) -> Unit, mask: Int) =
        setThrottledClickListener(view, interval, block, mask)

    @JvmStatic fun setOnSafeClickListener(view: View, interval: Long, block: (View) -> Unit, mask: Int) =
        setThrottledClickListener(view, interval, block, mask)

    @JvmStatic fun setOnAntiViolenceClickListener(view: View, interval: Long, block: (View) -> Unit, mask: Int) =
        setThrottledClickListener(view, interval, block, mask)

    @JvmStatic fun setOnDebouncedClickListener(view: View, interval: Long, block: (View) -> Unit, mask: Int) =
        setThrottledClickListener(view, interval, block, mask)

    @JvmStatic fun setDebouncedClickListener(view: View, interval: Long, block: (View) -> Unit, mask: Int) =
        setThrottledClickListener(view, interval, block, mask)

    /** Item clicks of an adapter, at most one per [DEFAULT_CLICK_INTERVAL] ms. */
    @JvmStatic fun setOnItemClick(adapter: BaseQuickAdapter<*, *>, block: (BaseQuickAdapter<*, *>, View, Int) -> Unit) {
        var last = 0L
        adapter.setOnItemClickListener { a, v, position ->
            val now = SystemClock.elapsedRealtime()
            if (now - last >= DEFAULT_CLICK_INTERVAL) {
                last = now
                block(a, v, position)
            }
        }
    }

    /** Child-view clicks of an adapter, at most one per [DEFAULT_CLICK_INTERVAL] ms. */
    @JvmStatic fun setOnChildItemClick(adapter: BaseQuickAdapter<*, *>, block: (BaseQuickAdapter<*, *>, View, Int) -> Unit) {
        var last = 0L
        adapter.setOnItemChildClickListener { a, v, position ->
            val now = SystemClock.elapsedRealtime()
            if (now - last >= DEFAULT_CLICK_INTERVAL) {
                last = now
                block(a, v, position)
            }
        }
    }
}
