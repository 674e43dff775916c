package app.camera

import android.content.Context
import androidx.camera.view.PreviewView
import app.qrscanner.CameraResultHandler
import io.lanrerex.android.data.entities.ScanQrParserType
import io.lanrerex.android.presentation.ui.qrScanner.ScanQrForegroundView
import qrscanner.ScanQrController

/** Makes the scanner screen's camera controller, one per camera permission grant. */
class CameraHelperFactory(private val context: Context) {
    fun create(
        cameraPreviewView: PreviewView,
        backdropView: ScanQrForegroundView,
        allowedTypes: Array<out ScanQrParserType>,
        cameraResultHandler: CameraResultHandler,
    ) = ScanQrController(context, cameraPreviewView, backdropView, allowedTypes, cameraResultHandler)
}
