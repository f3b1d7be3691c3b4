package com.meta.box.core.permission.request

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.meta.box.core.permission.Permission
import com.meta.box.ui.permission.PermissionCompat
import com.telriro.show.R

/**
 * Asks for [permissions] through the transparent [PermissionCompat] activity and calls [granted]
 * when all are held (at once when they already are), else [denied].
 */
class PermissionRequest(private val activity: FragmentActivity) {

    private val permissionList = ArrayList<Permission>()
    private var onGranted: (() -> Unit)? = null
    private var onDenied: (() -> Unit)? = null
    private var description: String? = null
    private var goSettingDialog = false

    fun permissions(vararg permissions: Permission) = apply {
        permissionList.addAll(permissions)
    }

    /** Why the permissions are needed: the text of the settings dialog. */
    fun description(text: String) = apply { description = text }

    /** When refused, a dialog with the description offers the app's system settings page. */
    fun enableGoSettingDialog() = apply { goSettingDialog = true }

    fun granted(block: () -> Unit) {
        onGranted = block
    }

    fun denied(block: () -> Unit) {
        onDenied = block
    }

    fun request() {
        val names = permissionList.map { it.permission }
        if (names.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted?.invoke()
            return
        }
        PermissionCompat.resultCallback = { allGranted ->
            if (allGranted) onGranted?.invoke() else onDenied?.invoke()
            if (!allGranted && goSettingDialog) showGoSettingDialog()
        }
        activity.startActivity(
            Intent(activity, PermissionCompat::class.java)
                .putStringArrayListExtra("PermissionCompatPermissions", ArrayList(names))
        )
    }

    private fun showGoSettingDialog() {
        AlertDialog.Builder(activity)
            .setMessage(description)
            .setNegativeButton(R.string.dialog_cancel, null)
            .setPositiveButton(R.string.permission_go_setting) { _, _ ->
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                )
            }
            .show()
    }

    companion object {
        @JvmStatic fun with(activity: FragmentActivity) = PermissionRequest(activity)
    }
}
