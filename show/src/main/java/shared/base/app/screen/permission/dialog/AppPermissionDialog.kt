package shared.base.app.screen.permission.dialog

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.telriro.show.R
import shared.base.app.screen.permission.PermissionType

/**
 * A notice over [fragment] telling why the program asks for a permission, before the system asks:
 * agree and refuse each run what was set for them and close the notice.
 */
class AppPermissionDialog(private val fragment: Fragment) {
    private var type = PermissionType.LOCATION
    private var agree: () -> Unit = {}
    private var refuse: () -> Unit = {}

    fun setPermission(type: PermissionType) {
        this.type = type
    }

    fun setAgree(action: () -> Unit) {
        agree = action
    }

    fun setRefuse(action: () -> Unit) {
        refuse = action
    }

    fun show() {
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(type.title)
            .setMessage(type.reason)
            .setPositiveButton(R.string.permission_agree) { _, _ -> agree() }
            .setNegativeButton(R.string.permission_refuse) { _, _ -> refuse() }
            .setCancelable(false)
            .show()
    }
}
