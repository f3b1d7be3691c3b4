package shared.base.app.screen.permission

import com.telriro.show.R

/** What a permission notice asks for: its title and why the program wants it. */
enum class PermissionType(val title: Int, val reason: Int) {
    LOCATION(R.string.permission_location_title, R.string.permission_location_reason)
}
