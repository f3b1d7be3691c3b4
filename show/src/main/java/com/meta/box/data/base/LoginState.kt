package com.meta.box.data.base

import com.meta.box.data.model.MetaUserInfo

/** A step of a sign-in or sign-out flow, as the account flows emit it. */
sealed class LoginState

/** The flow has started and waits for its answer. */
object LoginLoadingState : LoginState()

/** The flow has ended; [userInfo] is the account now signed in (null after a sign-out). */
data class LoginSuccessState(val userInfo: MetaUserInfo?) : LoginState()

/** The flow has failed with [message]. */
data class LoginFailedState(val message: String?) : LoginState()

/** The sign-in SMS code has been sent. */
class LoginSuccessState2 : LoginState()

/** The kinds of [LoginState] the screens branch on. */
enum class LoginStateType {
    Start,
    SuccessLogin,
    SuccessPhoneCode,
    Failed;

    fun matches(state: LoginState?): Boolean = when (this) {
        Start -> state is LoginLoadingState
        SuccessLogin -> state is LoginSuccessState
        SuccessPhoneCode -> state is LoginSuccessState2
        Failed -> state is LoginFailedState
    }

    fun match(state: LoginState?): Boolean = matches(state)
}
