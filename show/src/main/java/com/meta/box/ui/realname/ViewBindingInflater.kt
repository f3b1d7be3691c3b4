/*
 * Creates a new FragmentRealNameBinding on each call by inflating it with the layout inflater the
 * host provides.
 */
package com.meta.box.ui.realname

import com.meta.box.databinding.FragmentRealNameBinding
import kotlin.jvm.internal.Lambda
import com.meta.box.util.binding.ViewBindingHost

class ViewBindingInflater(
    private val host: ViewBindingHost
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        val layoutInflater = host.viewBindingLayoutInflater()
        return FragmentRealNameBinding.inflate(layoutInflater)
    }
}
