package com.meta.box.ui.qrcode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.app.main.ui.picture.GlideEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.meta.analytics.Analytics
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.qrcode.DecodeResult
import com.meta.box.databinding.FragmentQrCodeScanBinding
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.extension.click
import com.meta.box.util.extension.toast
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import core.client.MetaCore
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The QR scan screen: the camera's preview with the decoder reading each frame, or a picture from
 * the album. The first code read goes back to the screen that opened it as a fragment result
 * under the args' key ("scan.result" in the bundle), and the screen closes.
 */
class QRCodeScanFragment : BaseFragment() {

    private val scanBinding by LifecycleViewBindingProperty {
        FragmentQrCodeScanBinding.inflate(viewBindingLayoutInflater())
    }
    private val args by navArgs<QRCodeScanFragmentArgs>()
    private val viewModel by viewModel<QRCodeScanViewModel>()
    private var handled = false

    companion object {
        const val KEY_SCAN_RESULT = "scan.result"
        private const val CHOOSE_IMAGE_REQUEST_CODE = 1
    }

    override fun getBinding(): FragmentQrCodeScanBinding = scanBinding

    override fun getFragmentName(): String = "扫码页"

    override fun isStatusBarTextDark(): Boolean = false

    override fun init() {
        scanBinding.tvScanFromImgae.click {
            Analytics.createEvent(AnalyticsEvents.scanFromImage).send()
            choosePictureToDecode()
        }
        scanBinding.ivBackUp.setOnClickListener {
            Analytics.createEvent(AnalyticsEvents.scanBack).send()
            popup()
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { popup() }
        viewModel.qrCodeScanResultCallback.observe(viewLifecycleOwner) { result: DataResult<DecodeResult> ->
            onScanResult(result)
        }
        viewModel.previewAndDecode(requireContext(), viewLifecycleOwner, scanBinding.pvPreview.surfaceProvider)
    }

    override fun loadFirstData() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CHOOSE_IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val picked = PictureSelector.obtainMultipleResult(data)
            if (picked.isNotEmpty()) {
                viewModel.decodeFromLocalPath(picked[0].compressPath ?: picked[0].path)
            }
        }
    }

    private fun choosePictureToDecode() {
        val selectionModel = PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
        selectionModel.selectionMode(PictureConfig.SINGLE)
        selectionModel.isCompress(true)
        selectionModel.imageEngine(GlideEngine)
        selectionModel.setPictureWindowAnimationStyle(
            PictureWindowAnimationStyle(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out))
        selectionModel.isSingleDirectReturn(true)
        selectionModel.forResult(CHOOSE_IMAGE_REQUEST_CODE)
    }

    /** The first code read is handed back; an image without one is told. */
    private fun onScanResult(result: DataResult<DecodeResult>) {
        val decoded = result.data
        if (!result.isSuccess || decoded == null) {
            context?.toast(result.message ?: "")
            return
        }
        if (handled) {
            return
        }
        handled = true
        setFragmentResult(args.scanResultKey, Bundle().apply {
            putString(KEY_SCAN_RESULT, decoded.result.text)
            putString("packageName", args.packageName)
            putString("gameName", args.gameName)
            putString("gameId", args.gameId)
        })
        popup()
    }

    /** A game's scan goes back to the game; otherwise the screen before. */
    private fun popup() {
        if (!args.packageName.isNullOrBlank()) {
            MetaCore.get().resumeOrLaunchApp(args.packageName)
            findNavController().popBackStack(R.id.qrCodeScan, true)
        } else {
            findNavController().navigateUp()
        }
    }
}
