package com.meta.box.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.meta.box.util.binding.ViewBindingHost
import com.meta.box.util.property.LifecycleViewBindingProperty

/**
 * Base of the account-aware screens. The view is the root of the screen's binding, given as
 * `binding`, `viewBinding()` or `getViewBinding()`. Once the view exists the view hooks run
 * (every time the view is built), then the data hooks (once per attach), then [showSplash].
 */
abstract class BaseAccountFragment : Fragment(), ViewBindingHost {

    private var isLoadFirstData = false

    open val binding: ViewBinding
        get() = viewBinding()

    open fun viewBinding(): ViewBinding = getViewBinding()

    open fun getViewBinding(): ViewBinding =
        throw IllegalStateException("${javaClass.simpleName} gives no view binding")

    /** Binding built with the host's inflater and dropped with the view. */
    protected fun <T : ViewBinding> viewBinding(inflate: (LayoutInflater) -> T) =
        LifecycleViewBindingProperty<ViewBindingHost, T> { inflate(viewBindingLayoutInflater()) }

    open val pageTitle: String?
        get() = null

    open val title: String?
        get() = null

    open val fragmentName: String?
        get() = null

    open fun pageName(): String = pageTitle ?: title ?: fragmentName ?: javaClass.simpleName

    open fun getPageName(): String? = pageName()

    open fun isRootPage(): Boolean = false

    open fun hasTitleBar(): Boolean = true

    fun bindingInflater(): LayoutInflater = viewBindingLayoutInflater()

    fun bindingLayoutInflater(): LayoutInflater = viewBindingLayoutInflater()

    override fun viewBindingLayoutInflater(): LayoutInflater = layoutInflater

    override fun viewBindingLifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViews()
        setupViews()
        bindClickListeners()
        initObserver()
        if (!isLoadFirstData) {
            isLoadFirstData = true
            initData()
            onInitData()
            loadFirstData()
            loadData()
            onReset()
        }
        showSplash()
    }

    override fun onDetach() {
        super.onDetach()
        // The data hooks run again after the fragment is attached anew.
        isLoadFirstData = false
    }

    open fun initView() {}

    open fun initViews() {}

    open fun setupViews() {}

    open fun bindClickListeners() {}

    open fun initObserver() {}

    open fun initData() {}

    open fun onInitData() {}

    open fun loadFirstData() {}

    open fun loadData() {}

    open fun showSplash() {}

    open fun onSplashFinished() {}

    open fun onPageShown() {}

    open fun onReset() {}
}
