package core.app.box.camera

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.google.zxing.Result
import com.meta.box.ui.qrcode.QRCodeAnalyzer
import timber.log.Timber
import java.util.concurrent.ExecutorService

/**
 * Runs once the camera provider is ready: binds the back camera to [lifecycleOwner] with a preview
 * on [surfaceProvider] and an analysis whose frames [QRCodeAnalyzer] decodes on [cameraExecutor],
 * each code read going to [decodeResultCallback].
 */
class CameraBindingListener(
    private val future: ListenableFuture<ProcessCameraProvider>,
    private val surfaceProvider: Preview.SurfaceProvider,
    private val cameraExecutor: ExecutorService,
    private val decodeResultCallback: (Result) -> Unit,
    private val lifecycleOwner: LifecycleOwner,
) : Runnable {

    override fun run() {
        val provider = try {
            future.get()
        } catch (e: Exception) {
            Timber.e(e, "camera provider unavailable")
            return
        }
        val preview = Preview.Builder().build().also { it.setSurfaceProvider(surfaceProvider) }
        val analysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            .also { it.setAnalyzer(cameraExecutor, QRCodeAnalyzer(decodeResultCallback)) }
        try {
            provider.unbindAll()
            provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
        } catch (e: Exception) {
            Timber.e(e, "camera binding failed")
        }
    }
}
