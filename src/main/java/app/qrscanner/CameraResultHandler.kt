package app.qrscanner

import androidx.lifecycle.lifecycleScope
import app.common.ext.showToastFromResource
import io.lanrerex.android.R
import io.lanrerex.android.presentation.ui.qrScanner.ScanQrCodeFragment

/**
 * Receives the camera setup outcome; a null result means setup failed, anything else is handed to
 * the fragment's scan handling.
 */
private class CameraResultHandler(

    private val machine: ScanQrCodeFragment,

) : (v70.m_2?) -> Unit {

    override fun invoke(qrResolvedUri: v70.m_2?) {
        if (qrResolvedUri == null) {
            // On failure the user is told by toast and the view model is notified, so no scan is
            // attempted.
            machine.requireContext().showToastFromResource(R.string.text_camera_set_up_failure_error)
            machine.viewModel.onCameraFailure()
        } else {
            machine.lifecycleScope.b { machine.handleScanResult(qrResolvedUri) }
        }
    }

}
