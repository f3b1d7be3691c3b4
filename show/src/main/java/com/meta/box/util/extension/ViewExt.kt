package com.meta.box.util.extension

import android.content.Context
import android.content.res.Resources
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter

/** Kotlin forms of the view, click, size and toast helpers (Java calls them through [CoroutineUtils]). */

fun View.visible(visible: Boolean = true, invisible: Boolean = false) = CoroutineUtils.setVisible(this, visible, invisible)

fun View.setVisible(visible: Boolean = true) = CoroutineUtils.setVisible(this, visible, false)

fun View.toggleVisible(visible: Boolean = true) = CoroutineUtils.setVisible(this, visible, false)

fun View.gone() = CoroutineUtils.gone(this)

fun View.hide() = CoroutineUtils.gone(this)

fun View.setHeight(height: Int) {
    val params = layoutParams ?: return
    params.height = height
    layoutParams = params
}

val Int.dp: Int get() = CoroutineUtils.dp(this)

fun Context.dp2px(value: Float): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

fun Int.px(resources: Resources = Resources.getSystem()): Int = (this / resources.displayMetrics.density + 0.5f).toInt()

// ---- toasts

fun toast(context: Context?, text: CharSequence?) = CoroutineUtils.toast(context, text)

fun Context.toast(@StringRes resId: Int) = CoroutineUtils.toast(this, getString(resId))

@JvmName("toastText")
fun Context.toast(text: CharSequence?) = CoroutineUtils.toast(this, text)

fun Context.toastShort(text: CharSequence?) = CoroutineUtils.toast(this, text)

fun Fragment.toast(@StringRes resId: Int) = CoroutineUtils.showToast(this, resId)

fun Fragment.toast(text: String?) = CoroutineUtils.showToast(this, text)

fun Fragment.showToast(@StringRes resId: Int) = CoroutineUtils.showToast(this, resId)

fun Fragment.showToast(text: String?) = CoroutineUtils.showToast(this, text)

fun Fragment.toastShort(text: String?) = CoroutineUtils.showToast(this, text)

fun Fragment.toastFail(text: String?) = CoroutineUtils.showToast(this, text)

// ---- keyboard

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

fun Fragment.hideKeyboard(view: View) = view.hideKeyboard()

// ---- clicks: a second click within the interval (ms) is dropped

/** [needAntiViolence] decides per click whether the interval applies. */
fun <T : View> T.clickWithTrigger(
    time: Long = CoroutineUtils.DEFAULT_CLICK_INTERVAL,
    needAntiViolence: () -> Boolean = { true },
    block: (T) -> Unit
) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (!needAntiViolence() || now - last >= time) {
            last = now
            @Suppress("UNCHECKED_CAST")
            block(it as T)
        }
    }
}

fun View.setOnAntiViolenceClickListener(interval: Long = CoroutineUtils.DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) =
    CoroutineUtils.setThrottledClickListener(this, interval, block)

fun View.setOnThrottledClickListener(interval: Long = CoroutineUtils.DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) =
    CoroutineUtils.setThrottledClickListener(this, interval, block)

fun View.setOnDebouncedClickListener(interval: Long = CoroutineUtils.DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) =
    CoroutineUtils.setThrottledClickListener(this, interval, block)

fun View.setOnIntervalClickListener(interval: Long = CoroutineUtils.DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) =
    CoroutineUtils.setThrottledClickListener(this, interval, block)

fun View.setOnSingleClickListener(interval: Long = CoroutineUtils.DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) =
    CoroutineUtils.setThrottledClickListener(this, interval, block)

fun View.setOnClickCommon(interval: Long = CoroutineUtils.DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) =
    CoroutineUtils.setThrottledClickListener(this, interval, block)

fun View.throttleClick(interval: Long = CoroutineUtils.DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) =
    CoroutineUtils.setThrottledClickListener(this, interval, block)

fun View.onClick(interval: Long = CoroutineUtils.DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) =
    CoroutineUtils.setThrottledClickListener(this, interval, block)

fun View.click(interval: Long = CoroutineUtils.DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) =
    CoroutineUtils.setThrottledClickListener(this, interval, block)

fun View.clicks(interval: Long = CoroutineUtils.DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) =
    CoroutineUtils.setThrottledClickListener(this, interval, block)

fun View.clickDebounce(interval: Long = CoroutineUtils.DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) =
    CoroutineUtils.setThrottledClickListener(this, interval, block)

fun View.doubleClick(interval: Long = CoroutineUtils.DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) =
    CoroutineUtils.setThrottledClickListener(this, interval, block)

fun BaseQuickAdapter<*, *>.onItemClick(block: (BaseQuickAdapter<*, *>, View, Int) -> Unit) =
    CoroutineUtils.setOnItemClick(this, block)

fun BaseQuickAdapter<*, *>.setItemClickListener(block: (BaseQuickAdapter<*, *>, View, Int) -> Unit) =
    CoroutineUtils.setOnItemClick(this, block)

fun BaseQuickAdapter<*, *>.onItemChildClick(block: (BaseQuickAdapter<*, *>, View, Int) -> Unit) =
    CoroutineUtils.setOnChildItemClick(this, block)

fun BaseQuickAdapter<*, *>.setOnChildItemClickListener(block: (BaseQuickAdapter<*, *>, View, Int) -> Unit) =
    CoroutineUtils.setOnChildItemClick(this, block)

fun View.clickNoRepeat(interval: Long = CoroutineUtils.DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) =
    CoroutineUtils.setThrottledClickListener(this, interval, block)

fun View.visibleOrGone(visible: Boolean) = CoroutineUtils.setVisible(this, visible, false)

fun BaseQuickAdapter<*, *>.itemClick(block: (BaseQuickAdapter<*, *>, View, Int) -> Unit) =
    CoroutineUtils.setOnItemClick(this, block)
