/*
 * Each invocation inflates a fresh FragmentHomeBinding, using the layout inflater that the
 * ViewBindingHost supplies.
 */
package com.meta.box.ui.home

import com.meta.box.util.binding.ViewBindingHost
import com.meta.box.databinding.FragmentHomeBinding

class BindingInflater(
    private val host: ViewBindingHost,
) : Function0<FragmentHomeBinding> {
    override fun invoke(): FragmentHomeBinding {
        val inflater = host.viewBindingLayoutInflater()
        return FragmentHomeBinding.inflate(inflater)
    }
}
