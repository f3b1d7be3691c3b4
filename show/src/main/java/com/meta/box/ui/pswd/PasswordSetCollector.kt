/*
 * Maps login states from setting a password to a flag and a message: SuccessLogin posts (true,
 * ""), Failed posts false with its message, and every other state posts nothing.
 */
package com.meta.box.ui.pswd

import com.meta.box.data.base.LoginFailedState
import com.meta.box.data.base.LoginState
import com.meta.box.data.base.LoginStateType
import kotlinx.coroutines.flow.FlowCollector
class PasswordSetCollector(private val viewModel: AccountPasswordViewModel) :
    FlowCollector<LoginState> {
    override suspend fun emit(value: LoginState) {
        if (LoginStateType.SuccessLogin.matches(value)) {
            viewModel._accountPswdSetLiveData.postValue(true to "")
        } else if (LoginStateType.Failed.matches(value)) {
            // The cast relies on every state matched by Failed being a LoginFailedState; any other
            // type would throw ClassCastException here.
            val failed = value as LoginFailedState
            // Failures without a readable message are reported with a fixed text
            if (!failed.message.isNullOrBlank()) {
                viewModel._accountPswdSetLiveData.postValue(false to failed.message)
            } else {
                viewModel._accountPswdSetLiveData.postValue(false to "密码设置失败")
            }
        }
    }
}
