package unnamed

import android.view.View
import com.meta.box.core.permission.Permission
import com.meta.box.core.permission.request.PermissionRequest
import com.meta.box.ui.detail.GameDetailFragment

/**
 * The answer to the detail page's location-permission notice. [type] 0, agreed: the system is asked
 * for the permission, and once granted the page's location area shows. [type] 1, refused: the area
 * stays hidden.
 */
class PermissionResultAction(private val type: Int, private val fragment: GameDetailFragment) : () -> Unit {
    override fun invoke() {
        if (type != 0 || fragment.view == null) return
        val request = PermissionRequest(fragment.requireActivity())
        request.permissions(Permission.FINE_LOCATION)
        request.granted { if (fragment.view != null) fragment.binding.flLocationPermissions.visibility = View.VISIBLE }
        request.request()
    }
}
