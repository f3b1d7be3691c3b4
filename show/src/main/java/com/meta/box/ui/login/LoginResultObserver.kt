package com.meta.box.ui.login

import com.meta.box.data.base.LoginFailedState
import com.meta.box.data.base.LoginState
import com.meta.box.data.base.LoginStateType
import com.meta.box.data.base.LoginSuccessState
import com.meta.box.util.extension.gone
import com.meta.box.util.extension.toast
import com.meta.box.util.extension.visible

/**
 * What the sign-in screen shows for each step of a sign-in: the spinner while it waits, the code
 * step once the SMS code is sent, the screen's next step after a sign-in, the refusal as a toast.
 */
class LoginResultObserver(private val fragment: LoginFragment) : (LoginState) -> Unit {

    override fun invoke(state: LoginState) {
        val binding = fragment.binding
        when {
            LoginStateType.Start.matches(state) -> binding.lv.visible()
            LoginStateType.SuccessPhoneCode.matches(state) -> {
                binding.lv.gone()
                fragment.switchLoginMode(false)
            }
            LoginStateType.SuccessLogin.matches(state) -> {
                binding.lv.gone()
                (state as LoginSuccessState).userInfo?.let { fragment.handleLoginResult(it) }
            }
            LoginStateType.Failed.matches(state) -> {
                binding.lv.gone()
                val message = (state as LoginFailedState).message
                if (!message.isNullOrEmpty()) fragment.toast(message)
            }
        }
    }
}
