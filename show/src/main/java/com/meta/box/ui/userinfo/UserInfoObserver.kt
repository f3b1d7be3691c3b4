package com.meta.box.ui.userinfo

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.meta.box.data.base.DataResult
import com.meta.box.ui.login.UserNameFragment
import com.meta.box.util.extension.toast

/**
 * The name step's answer to the save: when the server took the profile the steps are done and
 * the step closes; otherwise the step can be sent again and the server's message is shown.
 */
class UserInfoObserver<T>(private val fragment: UserNameFragment) : Observer<DataResult<T>> {

    override fun onChanged(result: DataResult<T>?) {
        val binding = fragment.binding
        binding.progressBar.hide()
        if (result?.isSuccess == true) {
            fragment.findNavController().popBackStack()
        } else {
            binding.btnNext.isEnabled = true
            fragment.toast(result?.message)
        }
    }
}
