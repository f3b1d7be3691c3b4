package com.meta.box.ui.protocol

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.meta.box.core.permission.Permission
import com.meta.box.core.permission.request.PermissionRequest
import com.telriro.show.R

/**
 * Tells why the app asks for the location before asking: on "去开启" the location permissions are
 * requested, on "暂不开启" nothing is asked.
 */
class LocationDialogFragment : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.location_dialog_title)
            .setMessage(R.string.location_dialog_message)
            .setPositiveButton(R.string.location_dialog_open) { _, _ ->
                PermissionRequest(requireActivity()).apply {
                    permissions(Permission.COARSE_LOCATION, Permission.FINE_LOCATION)
                }.request()
            }
            .setNegativeButton(R.string.location_dialog_cancel, null)
            .create()
}
