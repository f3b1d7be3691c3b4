package com.meta.box.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.telriro.show.R

/**
 * The loading / error / empty state of a page: a spinner while loading, a tappable message on an
 * error (the tap runs the retry set for that error), a plain message when there is no data.
 */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val progressBar = ProgressBar(context)
    private val textView = TextView(context).apply { gravity = Gravity.CENTER }
    private var onClickRetry: (() -> Unit)? = null
    private var onNetErrorClickRetry: (() -> Unit)? = null
    private var retryListener: LoadingRetryListener? = null
    private var netError = false

    /** Told when the user asks to load again after an error. */
    interface LoadingRetryListener {
        fun onRetry()
    }

    init {
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(progressBar)
            addView(textView)
        }
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        textView.setOnClickListener {
            if (netError && onNetErrorClickRetry != null) onNetErrorClickRetry?.invoke() else onClickRetry?.invoke()
            retryListener?.onRetry()
        }
    }

    @JvmOverloads
    fun showLoading(showBackground: Boolean = true) {
        visibility = View.VISIBLE
        setBackgroundResource(if (showBackground) R.color.white else android.R.color.transparent)
        progressBar.visibility = View.VISIBLE
        textView.visibility = View.GONE
        textView.isClickable = false
    }

    fun hideLoading() {
        progressBar.visibility = View.GONE
    }

    fun hide() {
        visibility = View.GONE
    }

    @JvmOverloads
    fun showError(message: String? = null) {
        netError = false
        showMessage(message ?: context.getString(R.string.loading_error_retry), true)
    }

    fun showNetError() {
        netError = true
        showMessage(context.getString(R.string.loading_net_error_retry), true)
    }

    @JvmOverloads
    fun showEmpty(message: String? = null) {
        showMessage(message ?: context.getString(R.string.loading_empty), false)
    }

    fun setProgress(progress: Int) {
        textView.visibility = View.VISIBLE
        textView.text = "$progress%"
    }

    fun setOnClickRetry(retry: () -> Unit) {
        onClickRetry = retry
    }

    fun setNetErrorClickRetry(retry: () -> Unit) {
        onNetErrorClickRetry = retry
    }

    fun setLoadingRetryListener(listener: LoadingRetryListener?) {
        retryListener = listener
    }

    private fun showMessage(message: String, retry: Boolean) {
        visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        textView.visibility = View.VISIBLE
        textView.text = message
        textView.isClickable = retry
    }
}
