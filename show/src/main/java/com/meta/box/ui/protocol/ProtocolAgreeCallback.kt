package com.meta.box.ui.protocol

import androidx.fragment.app.Fragment

/** Agreeing: the choice is kept, then the caller goes on. */
class ProtocolAgreeCallback(
    private val fragment: Fragment,
    private val onHandled: () -> Unit
) : () -> Unit {

    override fun invoke() {
        ProtocolHelper.agree()
        onHandled()
    }
}
