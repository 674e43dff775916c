package qrscanner

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.log2.AppLogger
import app.qrscanner.QrScanHandler
import app.qrscanner.ScanMode
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import io.lanrerex.android.data.entities.ScanQrParserType
import io.lanrerex.android.presentation.ui.qrScanner.ScanQrForegroundView
import java.util.concurrent.Executors

/**
 * The scanner's camera: [startOrResume] binds a preview and a frame analysis to a lifecycle, [stop]
 * unbinds them. While [analyzerConfig] has barcodes on, each frame is read for a QR code and a read
 * of an allowed type goes to [onResult] on the main thread; null there means the camera could not
 * be set up. [resultLiveData] follows the mode set through [scanMode].
 */
class ScanQrController(
    private val context: Context,
    private val previewView: PreviewView,
    backdropView: ScanQrForegroundView,
    allowedTypes: Array<out ScanQrParserType>,
    private val onResult: (Pair<ScanQrParserType, String>?) -> Unit,
) {
    class AnalyzerConfig(var isBarcodeEnabled: Boolean)

    class ScanModeState(private val mode: MutableLiveData<ScanMode>) {
        fun setScanMode(scanMode: ScanMode) {
            mode.value = scanMode
        }
    }

    private val mode = MutableLiveData(ScanMode.BARCODE)
    val resultLiveData: LiveData<ScanMode> = mode
    val scanMode = ScanModeState(mode)
    val analyzerConfig = AnalyzerConfig(isBarcodeEnabled = true)

    /** The bound camera (its torch is the flash button's), null while stopped. */
    var camera: Camera? = null

    private val mainExecutor = ContextCompat.getMainExecutor(context)
    private val executor = Executors.newSingleThreadExecutor()
    private val scanHandler = QrScanHandler(allowedTypes) { result -> mainExecutor.execute { onResult(result) } }

    // Text recognition is not in the build: in text mode the frames are dropped.
    private val analyzer = ImageAnalysis.Analyzer { image ->
        if (analyzerConfig.isBarcodeEnabled) {
            val input = InputImage.fromBitmap(image.toBitmap(), image.imageInfo.rotationDegrees)
            Tasks.await(BarcodeScanning.getClient().process(input)).firstOrNull()?.rawValue?.let(scanHandler)
        }
        image.close()
    }

    fun startOrResume(lifecycleOwner: LifecycleOwner) {
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener({
            try {
                val provider = providerFuture.get()
                val preview = Preview.Builder().build()
                val analysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                analysis.setAnalyzer(executor, analyzer)
                // Use cases bound earlier are unbound first; binding over them can fail.
                provider.unbindAll()
                camera = provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
                preview.setSurfaceProvider(previewView.surfaceProvider)
            } catch (e: Exception) {
                AppLogger.e(e, "Use case binding failed $e")
                onResult(null)
            }
        }, mainExecutor)
    }

    /** Releases the camera; a new controller is made for the next start. */
    fun stop() {
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener({ providerFuture.get().unbindAll() }, mainExecutor)
        camera = null
        executor.shutdown()
    }
}
