package com.meta.box.ui.base

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.meta.box.util.binding.ViewBindingHost
import com.telriro.show.R

/**
 * Base of the dialogs built from a view binding (given as `binding` or `getViewBinding()`): the
 * window is laid out from [getGravity] and [getHorizontalMargin], then the view hooks run and, on
 * the first show only, the data hooks.
 */
abstract class BaseBindingDialogFragment : AppCompatDialogFragment(), ViewBindingHost {

    private var firstShown = false

    open val binding: ViewBinding
        get() = getViewBinding()

    open fun getViewBinding(): ViewBinding =
        throw IllegalStateException("${javaClass.simpleName} gives no view binding")

    open fun getGravity(): Int = Gravity.CENTER

    open fun getHorizontalMargin(context: Context): Int = 0

    /** Whether back and outside taps close the dialog. */
    open fun isDismissible(): Boolean = true

    override fun viewBindingLayoutInflater(): LayoutInflater = layoutInflater

    override fun viewBindingLifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = isDismissible()
        dialog?.window?.let { window ->
            val margin = getHorizontalMargin(view.context)
            window.setLayout(view.resources.displayMetrics.widthPixels - margin * 2, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(getGravity())
        }
        initView()
        initViews()
        setupViews()
        bindContent()
        if (!firstShown) {
            firstShown = true
            onFirstShow()
            initData()
        }
    }

    override fun onDestroyView() {
        releaseView()
        super.onDestroyView()
    }

    open fun initView() {}

    open fun initViews() {}

    open fun setupViews() {}

    open fun bindContent() {}

    open fun onFirstShow() {}

    open fun initData() {}

    open fun releaseView() {}
}
