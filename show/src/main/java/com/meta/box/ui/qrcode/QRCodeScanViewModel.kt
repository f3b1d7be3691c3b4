/*
 * Decodes QR codes from a live camera preview or from an image file and reports each outcome
 * through qrCodeScanResultCallback, always via dispatchOnMainThread. previewAndDecode requests the
 * CameraX process camera provider. When the provider is ready, it hands binding to
 * CameraBindingListener along with a shared analysis executor and a callback that forwards each
 * zxing Result. decodeFromLocalPath loads the bitmap and decodes it on the IO dispatcher inside
 * viewModelScope. It then sends either a success carrying Source.Library or an error message.
 */
package com.meta.box.ui.qrcode

import timber.log.Timber

import android.content.Context
import android.graphics.BitmapFactory
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import core.app.box.ui.scan.ResultWrapper
import core.app.box.camera.CameraBindingListener
import core.app.box.camera.QRCodeDecoder
import com.google.zxing.Result
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.qrcode.DecodeResult
import com.meta.box.data.model.qrcode.Source
import com.meta.box.util.extension.LifecycleCallback
import com.meta.box.util.extension.dispatchOnMainThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors

class QRCodeScanViewModel : ViewModel() {
    /**
     * The executor is created on first use and reused by every later preview binding, so analysis
     * work runs one task at a time.
     */
    private val cameraExecutor by lazy { Executors.newSingleThreadExecutor() }
    val qrCodeScanResultCallback = LifecycleCallback<((DataResult<DecodeResult>) -> Unit)>()

    fun previewAndDecode(
        context: Context,
        viewLifecycleOwner: LifecycleOwner,
        surfaceProvider: Preview.SurfaceProvider) {
        // Camera results take a different path from file results: the raw Result is wrapped in
        // ResultWrapper instead of being built into a DataResult here.
        val decodeResultCallback = fun(result: Result) {
            qrCodeScanResultCallback.dispatchOnMainThread(ResultWrapper(result))
        }
        ProcessCameraProvider.getInstance(context).let { future ->
            // The listener runs on the main thread once the camera provider is available
            val executor = ContextCompat.getMainExecutor(context)
            val listener = CameraBindingListener(
                future, surfaceProvider, cameraExecutor, decodeResultCallback, viewLifecycleOwner)
            future.addListener(listener, executor)
        }
    }

    /**
     * The method returns the launched Job, and the work is cancelled with viewModelScope.
     */
    fun decodeFromLocalPath(qrCodeImgPath: String) = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            // runCatching turns a thrown exception into null, so a failed read and an exception
            // both take the error branch below.
            val bitmap = kotlin.runCatching {
                BitmapFactory.decodeFile(qrCodeImgPath)
            }.getOrNull()

            if (bitmap == null) {
                Timber.d("Failed to read bitmap from path %s", qrCodeImgPath)
                // This error text is the same as in the no-code branch, so observers cannot tell
                // an unreadable file from an image with no QR code.
                qrCodeScanResultCallback.dispatchOnMainThread { invoke(DataResult.error("\u6ca1\u6709\u53d1\u73b0\u4e8c\u7ef4\u7801")) }
                return@withContext
            }

            try {
                val result = QRCodeDecoder.decode(bitmap)
                if (result != null) {
                    qrCodeScanResultCallback.dispatchOnMainThread {
                        invoke(DataResult.success(DecodeResult(result, Source.Library)))
                    }
                } else {
                    qrCodeScanResultCallback.dispatchOnMainThread { invoke(DataResult.error("\u6ca1\u6709\u53d1\u73b0\u4e8c\u7ef4\u7801")) }
                }
            } finally {
                bitmap.recycle()
            }
        }
    }
}
