/*
 * Lets the user capture the front of an ID card, either live from the camera scanner view or from
 * one gallery image, and hands the recognized text back to the caller. init wires up the buttons,
 * the back handler and the scanner callback. The live callback and the gallery decode path both
 * feed into doCommonScanResult, which branches on the result type. A recognized front is published
 * as a fragment result under the key from the navigation args, stored in the key-value store, and
 * then the page leaves through popup. Any other type only sends an analytics event and shows a
 * toast.
 */
package com.meta.box.ui.idcard

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.meta.analytics.Analytics
import app.core.main.data.kv.AppKV
import com.meta.box.function.analytics.AnalyticsEvents
import base.app.main.ui.picture.GlideEngine
import com.meta.box.util.extension.click
import com.meta.box.util.extension.toast
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.meta.box.databinding.FragmentIdCardScanBinding
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import com.shouzhong.scanner.Result
import com.shouzhong.scanner.ScannerUtils
import core.client.MetaCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import timber.log.Timber

class IDCardScanFragment : BaseFragment(), LifecycleObserver {

    private val scanBinding by LifecycleViewBindingProperty {
        FragmentIdCardScanBinding.inflate(viewBindingLayoutInflater())
    }

    override fun getBinding(): FragmentIdCardScanBinding = scanBinding
    /**
     * idCardScanResult is the fragment-result request key the caller listens on, not the scanned
     * data itself, and gamePackageName decides how popup leaves the page.
     */
    private val args by navArgs<IDCardScanFragmentArgs>()

    val metaKV by inject<AppKV>()

    companion object {
        const val KEY_ID_CARD_SCAN_RESULT = "id_card_scan_result"
        // Matched in onActivityResult to recognize the gallery picker's return.
        private const val CHOOSE_IMAGE_REQUEST_CODE = 1

        // Compared against Result.type from the scanner library. Any type other than 1 or 2 falls
        // into the no-result branch, so SCAN_NO_RESULT is only used as the analytics value.
        private const val SCAN_HAS_RESULT     = 1 // 识别结果
        private const val SCAN_ID_CARD_BACK   = 2 // 扫描国徽面
        private const val SCAN_NO_RESULT      = 3 // 没识别结果
    }

    override fun getFragmentName(): String {
        return "身份证扫描页"
    }

    override fun isStatusBarTextDark(): Boolean {
        return false
    }

    override fun init() {
        initListeners()
    }

    override fun loadFirstData() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or an empty list does nothing. Otherwise only the first item is
        // decoded, read from compressPath to match the compression enabled in
        // choosePictureToDecode.
        if (requestCode == CHOOSE_IMAGE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val result = PictureSelector.obtainMultipleResult(data)
                if (result.isNotEmpty()) {
                    scanFromLocalBitmap(result[0].compressPath)
                }
            }
        }
    }

    private fun choosePictureToDecode() {
        val animationStyle = PictureWindowAnimationStyle(
            com.telriro.show.R.anim.picture_anim_up_in,
            com.telriro.show.R.anim.picture_anim_down_out
        )

        // An image-only gallery in single mode with direct return, so tapping one image closes the
        // picker and delivers it to onActivityResult under CHOOSE_IMAGE_REQUEST_CODE.
        val selectionModel = PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
        selectionModel.selectionMode(PictureConfig.SINGLE)
        selectionModel.isCompress(true)
        selectionModel.imageEngine(GlideEngine)
        selectionModel.setPictureWindowAnimationStyle(animationStyle)
        selectionModel.isSingleDirectReturn(true)
        selectionModel.forResult(CHOOSE_IMAGE_REQUEST_CODE)
    }

    override fun onPause() {
        super.onPause()
        // The scanner view follows the fragment's pause and resume, so its preview is paused while
        // the page is not in front.
        scanBinding.scannerView.onPause()
    }

    override fun onResume() {
        super.onResume()
        scanBinding.scannerView.onResume()
    }

    ///////////////////////////////////////////////////////////////////////////
    // private method
    ///////////////////////////////////////////////////////////////////////////

    private fun initListeners() {
        scanBinding.tvScanFromImgae.click {
            Analytics.createEvent(AnalyticsEvents.scanFromImage).send()
            choosePictureToDecode()
        }

        scanBinding.ivBackUp.setOnClickListener {
            Analytics.createEvent(AnalyticsEvents.scanBack).send()
            popup()
        }

        // System back also goes through popup, so it relaunches the game when a package name was
        // passed. Binding to viewLifecycleOwner removes the callback together with the view.
        requireActivity().onBackPressedDispatcher
            .addCallback(this@IDCardScanFragment.viewLifecycleOwner) {
                popup()
            }

        scanBinding.scannerView.setViewFinder(context?.let { ViewFinder(it) })
        scanBinding.scannerView.setSaveBmp(true)
        scanBinding.scannerView.setEnableIdCard(true)
        // A null result or null data restarts the preview after 2000 ms. A recognized front leaves
        // the page, so the preview is not restarted. A back-side or unrecognized result shows a
        // toast and then restarts after 2000 ms.
        scanBinding.scannerView.setCallback {
            Timber.e("ID_CARD_INFO result: $it")
            if (it?.data == null) {
                scanBinding.scannerView.restartPreviewAfterDelay(2000)
            } else {
                doCommonScanResult(it)
                if (SCAN_HAS_RESULT != it.type) {
                    scanBinding.scannerView.restartPreviewAfterDelay(2000)
                }
            }
        }
    }

    /**
     * Both callers pass only results with non-null data. Each branch sends the idCardScanResult
     * event with the type it chose.
     */
    private fun doCommonScanResult(result: Result) {
        // 扫描到结果了
        if (SCAN_HAS_RESULT == result.type) {
            Analytics.createEvent(AnalyticsEvents.idCardScanResult).apply {
                put("type", SCAN_HAS_RESULT)
            }.send()

            val bundle = Bundle().apply {
                putString(KEY_ID_CARD_SCAN_RESULT, result.data)
            }
            // Set before popup so the listener registered under the caller's key receives the data
            // even though this page is leaving.
            setFragmentResult(args.idCardScanResult, bundle)
            Timber.d("ID_CARD_INFO result: ${result.data}")
            metaKV.store().setIdCardInfo(result.data)

            popup()
        } else if (SCAN_ID_CARD_BACK == result.type) {
            Analytics.createEvent(AnalyticsEvents.idCardScanResult).apply {
                put("type", SCAN_ID_CARD_BACK)
            }.send()

            context?.toast(R.string.please_scan_id_card_front)
        } else {
            Analytics.createEvent(AnalyticsEvents.idCardScanResult).apply {
                put("type", SCAN_NO_RESULT)
            }.send()

            context?.toast(R.string.scan_nothing_of_id_card)
        }
    }

    private fun popup() {
        // With a game package, that app is resumed or launched and the back stack is popped
        // through id_card_scan inclusive. Without one, it makes a single navigateUp.
        if (!args.gamePackageName.isNullOrBlank()) {
            MetaCore.get().resumeOrLaunchApp(args.gamePackageName)
            findNavController().popBackStack(R.id.id_card_scan, true)
        } else {
            findNavController().navigateUp()
        }
    }

    /**
     * If the file cannot be decoded, the exception or null bitmap ends the job without any
     * message. Recognition runs on the IO dispatcher and UI work switches to Main. The finally
     * block recycles the bitmap whether recognition returned or threw. Unlike the live path, no
     * preview restart happens here.
     */
    private fun scanFromLocalBitmap(sourcePath: String): Job {
        return GlobalScope.launch {
            withContext(Dispatchers.IO) {
                runCatching {
                    BitmapFactory.decodeFile(sourcePath)
                }.getOrNull()?.let {
                    try {
                        val result = ScannerUtils.decodeIdCard(context, it)
                        Timber.d("ID_CARD_INFO scan local bitmap result: $result")

                        withContext(Dispatchers.Main) {
                            when {
                                result?.data == null -> {
                                    context?.toast(R.string.scan_nothing_of_id_card)
                                }

                                else -> {
                                    doCommonScanResult(result)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Timber.e("ID_CARD_INFO error: $e")
                    } finally {
                        it.recycle()
                    }
                }
            }
        }
    }

}
