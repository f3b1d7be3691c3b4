package com.telriro.show.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the screens that own their binding: [binding] is made in onCreateView by
 * [createBinding] (or [inflateBinding]) and the view hooks run once it is in place.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {

    protected lateinit var binding: VB

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB = inflateBinding(inflater, container)

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        throw IllegalStateException("${javaClass.simpleName} gives no view binding")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prepare()
        onPreload()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViews()
        initWebView()
        onReady()
        initData()
    }

    override fun onPause() {
        super.onPause()
        onPauseHook()
    }

    override fun onDestroyView() {
        release()
        super.onDestroyView()
    }

    open fun prepare() {}

    open fun onPreload() {}

    open fun initView() {}

    open fun initViews() {}

    open fun initWebView() {}

    open fun onReady() {}

    open fun initData() {}

    open fun onPauseHook() {}

    open fun release() {}
}
