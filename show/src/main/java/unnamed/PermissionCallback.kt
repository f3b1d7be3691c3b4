package unnamed

import com.meta.box.ui.protocol.ProtocolPermissionDialogFragment

/**
 * The answer to the permissions the protocol's permission dialog asked for: [type] 0 granted, 1
 * denied. Either way the dialog's callback runs, as the dialog is already closed and the host goes
 * on with or without them.
 */
class PermissionCallback(private val type: Int, private val dialog: ProtocolPermissionDialogFragment) : () -> Unit {
    override fun invoke() {
        dialog.callback.invoke()
    }
}
