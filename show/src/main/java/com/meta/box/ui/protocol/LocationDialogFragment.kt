package com.meta.box.ui.protocol

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.meta.box.core.permission.Permission
import com.meta.box.core.permission.request.PermissionRequest
import com.meta.box.databinding.DialogLocationBinding

/**
 * Tells why the app asks for the location before asking (`dialog_location`): on "去开启" the
 * location permissions are requested, on "暂不开启" nothing is asked.
 */
class LocationDialogFragment : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogLocationBinding.inflate(LayoutInflater.from(requireContext()))
        binding.tvLocationAgree.setOnClickListener {
            PermissionRequest(requireActivity()).apply {
                permissions(Permission.COARSE_LOCATION, Permission.FINE_LOCATION)
            }.request()
            dismiss()
        }
        binding.tvLocationDisAgree.setOnClickListener { dismiss() }
        return AlertDialog.Builder(requireContext()).setView(binding.root).create()
    }
}
