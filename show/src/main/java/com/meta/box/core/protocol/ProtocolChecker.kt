package com.meta.box.core.protocol

import com.meta.box.ui.protocol.ProtocolHelper

/**
 * What a screen may offer before the user agreed to the user agreement and privacy policy:
 * searching and the invite feature need the agreement.
 */
object ProtocolChecker {
    fun isSearchHidden(): Boolean = ProtocolHelper.needShowProtocol()

    fun isInviteDisabled(): Boolean = ProtocolHelper.needShowProtocol()
}
