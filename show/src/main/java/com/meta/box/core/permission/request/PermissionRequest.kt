package com.meta.box.core.permission.request

import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.meta.box.core.permission.Permission
import com.meta.box.ui.permission.PermissionCompat

/**
 * Asks for [permissions] through the transparent [PermissionCompat] activity and calls [granted]
 * when all are held (at once when they already are), else [denied].
 */
class PermissionRequest(private val activity: FragmentActivity) {

    private val permissionList = ArrayList<Permission>()
    private var onGranted: (() -> Unit)? = null
    private var onDenied: (() -> Unit)? = null

    fun permissions(vararg permissions: Permission) {
        permissionList.addAll(permissions)
    }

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
        }
        activity.startActivity(
            Intent(activity, PermissionCompat::class.java)
                .putStringArrayListExtra("PermissionCompatPermissions", ArrayList(names))
        )
    }
}
