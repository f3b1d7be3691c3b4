package com.meta.box.ui.parental

import androidx.navigation.fragment.findNavController
import com.meta.box.databinding.FragmentParentalModelForgetPasswordBinding
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.extension.click
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R

/** The forgotten parental password (`parentalModelForgetPswd`): how to get it reset. */
class ParentalModelForgetPasswordFragment : BaseFragment() {

    private val forgetBinding: FragmentParentalModelForgetPasswordBinding by LifecycleViewBindingProperty {
        FragmentParentalModelForgetPasswordBinding.inflate(viewBindingLayoutInflater())
    }

    override fun getBinding(): FragmentParentalModelForgetPasswordBinding = forgetBinding

    override fun getFragmentName(): String = "家长中心-忘记密码页"

    override fun init() {
        forgetBinding.titleBar.tvTitle.text = getString(R.string.parental_forget_password)
        forgetBinding.titleBar.imgBack.click { findNavController().navigateUp() }
        forgetBinding.titleBar.ivKefu.click { ParentalModelFragment.launch(requireActivity(), "forget_password") }
    }

    override fun loadFirstData() {
    }
}
