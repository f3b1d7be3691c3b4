/*
 * On click, hides the binding's loading view and then asks the fragment to save the captured name,
 * passing the same binding along.
 */
package com.meta.box.ui.realname

import android.view.View
import com.meta.box.databinding.FragmentRealNameBinding
import kotlin.jvm.internal.Lambda

class SaveClickHandler(
    private val binding: FragmentRealNameBinding,
    private val fragment: RealNameFragment,
    private val name: String
) : Lambda<Any?>(1), Function1<View, Any?> {

    override fun invoke(it: View): Any? {
        val loadingView = binding.vLoading
        loadingView.hideLoading()
        fragment.goSaveRealName(binding, name)
        return Unit
    }
}
