/*
 * Receives the camera set-up outcome as a nullable pair of parser type and scanned text. A null
 * goes to failure handling, and any pair goes to the fragment's scan handler.
 */
package app.qrscanner

import app.common.ext.showToast
import io.lanrerex.android.R
import io.lanrerex.android.data.entities.ScanQrParserType
import io.lanrerex.android.presentation.ui.qrScanner.ScanQrCodeFragment

class CameraResultHandler(

    private val machine: ScanQrCodeFragment,

) : (Pair<ScanQrParserType, String>?) -> Unit {

    override fun invoke(qrResolvedUri: Pair<ScanQrParserType, String>?) {
        // Null means camera set-up failed: the user sees a toast and the view model is told.
        if (qrResolvedUri == null) {
            machine.requireContext().showToast(R.string.text_camera_set_up_failure_error)
            machine.viewModel.onCameraFailure()
        } else {
            machine.onScanResult(qrResolvedUri)
        }
    }

}
