package com.meta.box.ui.protocol

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.meta.box.core.permission.Permission
import com.meta.box.core.permission.request.PermissionRequest
import com.telriro.show.R

/** Tells why a game download needs the storage permission and asks for it (the detail pages open it). */
class StorageDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.permission_dialog_external)
            .setNegativeButton(R.string.dialog_cancel, null)
            .setPositiveButton(R.string.dialog_confirm) { _, _ ->
                PermissionRequest.with(requireActivity()).permissions(Permission.EXTERNAL_STORAGE).request()
            }
            .create()
}
