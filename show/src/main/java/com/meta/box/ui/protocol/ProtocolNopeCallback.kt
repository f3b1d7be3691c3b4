package com.meta.box.ui.protocol

import androidx.fragment.app.Fragment

/**
 * Declining the first dialog asks again: agreeing there goes on like the first agree, declining
 * there ends the activity (ProtocolAgainDialogFragment).
 */
class ProtocolNopeCallback(
    private val fragment: Fragment,
    private val onHandled: () -> Unit
) : () -> Unit {

    override fun invoke() {
        val dialog = ProtocolAgainDialogFragment()
        dialog.agreeCallback = ProtocolAgreeCallback(fragment, onHandled)
        dialog.show(fragment.childFragmentManager, "ProtocolAgainDialogFragment")
    }
}
