package com.meta.box.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.meta.box.databinding.ViewLoadingBinding
import com.telriro.show.R

/**
 * The loading / error / empty state of a page (view_loading): a spinner while loading, a tappable
 * message on an error and the network error picture with its retry button (a tap runs the retry
 * set for that error), a plain message when there is no data.
 */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val views = ViewLoadingBinding.inflate(LayoutInflater.from(context), this)
    private var onClickRetry: (() -> Unit)? = null
    private var onNetErrorClickRetry: (() -> Unit)? = null
    private var retryListener: LoadingRetryListener? = null
    private var netError = false

    /** Told when the user asks to load again after an error. */
    interface LoadingRetryListener {
        fun onRetry()
    }

    init {
        views.tvRetry.setOnClickListener { retry() }
        views.llNetError.setOnClickListener { retry() }
        views.tvNetErrorRetry.setOnClickListener { retry() }
    }

    private fun retry() {
        if (netError && onNetErrorClickRetry != null) onNetErrorClickRetry?.invoke() else onClickRetry?.invoke()
        retryListener?.onRetry()
    }

    @JvmOverloads
    fun showLoading(showBackground: Boolean = true) {
        visibility = View.VISIBLE
        setBackgroundResource(if (showBackground) R.color.white else android.R.color.transparent)
        show(views.pbLoading)
    }

    fun hideLoading() {
        views.pbLoading.visibility = View.GONE
    }

    fun hide() {
        visibility = View.GONE
    }

    @JvmOverloads
    fun showError(message: String? = null) {
        netError = false
        views.tvRetry.text = message ?: context.getString(R.string.loading_error_retry)
        show(views.tvRetry)
    }

    fun showNetError() {
        netError = true
        views.tvNetError.text = context.getString(R.string.loading_net_error_retry)
        show(views.llNetError)
    }

    @JvmOverloads
    fun showEmpty(message: String? = null) {
        views.tvEmpty.text = message ?: context.getString(R.string.loading_empty)
        show(views.tvEmpty)
    }

    fun setProgress(progress: Int) {
        views.tvLoading.visibility = View.VISIBLE
        views.tvLoading.text = "$progress%"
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

    /** Shows this view with [state] alone of its states. */
    private fun show(state: View) {
        visibility = View.VISIBLE
        for (v in listOf(views.pbLoading, views.tvLoading, views.tvEmpty, views.tvRetry, views.llNetError)) {
            v.visibility = if (v === state) View.VISIBLE else View.GONE
        }
    }
}
