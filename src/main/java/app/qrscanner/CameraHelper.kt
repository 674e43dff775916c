/*
 * Holds the camera scanning state for one preview: it builds a single barcode scanner from the
 * preview and foreground views, and carries the parser registry, supported types and result
 * callback that CameraScanCollector reads. release shuts down the executor and cancels the scan
 * job, and the init block copies the starting scan mode into the scanner.
 */
package app.qrscanner

import android.content.Context
import android.util.DisplayMetrics
import androidx.camera.view.PreviewView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.camera2.CameraInfoBinder
import app.camera2.LifecycleCameraBinder
import app.di2.QrScannerFactory
import app.orders.ui.QrCodeParser
import io.lanrerex.android.data.entities.ScanQrParserType
import io.lanrerex.android.presentation.ui.qrScanner.ScanQrForegroundView
import kotlinx.coroutines.Job
import java.util.concurrent.ExecutorService
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class CameraHelper(
    private val context: Context,
    barcodeScannerFactory: QrScannerFactory,
    private val executor: ExecutorService,
    private val scanner: QrCodeParser,
    val textParser: ScanQrParserRegistry,
    private val previewView: PreviewView,
    view: ScanQrForegroundView,
    val supportedTypes: Array<ScanQrParserType>,
    val onResult: (Pair<ScanQrParserType, String>) -> Unit,
) {

    /**
     * The mode starts as BARCODE, and observers read this same instance through scanStateView,
     * which gives them no write access.
     */
    private val _scanState = MutableLiveData(ScanMode.BARCODE)
    val scanStateView: LiveData<ScanMode> = _scanState
    private var scanCount = 1

    var cameraControl: LifecycleCameraBinder? = null
    var cameraInfo: CameraInfoBinder? = null
    val barcodeScanner = barcodeScannerFactory.create(previewView, view)
    private var scanJob: Job? = null

    /** Returns 0 for a 4:3 screen and 1 for a 16:9 screen, whichever is closer. */
    fun getAspectRatio(): Int {
        val dm = DisplayMetrics()
        previewView.display?.getRealMetrics(dm)
        val previewRatio = max(dm.widthPixels, dm.heightPixels).toDouble() / min(
            dm.widthPixels, dm.heightPixels
        )
        // Picks the nearer ratio: 1080x2340 gives 2.17, which is 0.39 from 16:9 and 0.83 from 4:3,
        // so the result is 1. With no display the metrics stay 0, the ratio is NaN, the comparison
        // fails and 1 is returned.
        return if (abs(previewRatio - 4.0 / 3.0) <= abs(previewRatio - 16.0 / 9.0)) {
            0
        } else {
            1
        }
    }

fun release() {
        cameraInfo?.release()
        executor.shutdown()
        scanJob?.cancel()
        scanJob = null
    }

    /**
     * This runs after _scanState and barcodeScanner are set because Kotlin runs property
     * initialisers and init blocks in declaration order, so the scanner starts in barcode mode.
     */
    init {
        barcodeScanner.barcodeMode = _scanState.value == ScanMode.BARCODE
    }
}
