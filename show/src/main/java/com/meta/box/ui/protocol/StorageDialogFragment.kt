package com.meta.box.ui.protocol

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import com.meta.box.core.permission.Permission
import com.meta.box.core.permission.request.PermissionRequest
import com.meta.box.databinding.DialogStoreBinding

/** Tells why a game download needs the storage permission and asks for it (the detail pages open it; `dialog_store`). */
class StorageDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogStoreBinding.inflate(LayoutInflater.from(requireContext()))
        binding.tvExternalAgree.setOnClickListener {
            PermissionRequest.with(requireActivity()).permissions(Permission.EXTERNAL_STORAGE).request()
            dismiss()
        }
        binding.tvExternalDisagree.setOnClickListener { dismiss() }
        return AlertDialog.Builder(requireContext()).setView(binding.root).create()
    }
}
