/*
 * On each click, turns the camera torch to the opposite of its current state and swaps the flash
 * button icon to match.
 */
package app.qrscanner

import android.view.View
import androidx.camera.core.TorchState
import io.lanrerex.android.R
import io.lanrerex.android.presentation.ui.qrScanner.ScanQrCodeFragment

class FlashToggleListener(private val fragment: ScanQrCodeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Stays false when the fragment has no scanner, so the button then shows the flash-on
        // icon.
        var isTorchOn = false
        fragment.scanner?.apply {
            // torch state 1 means the torch is on
            isTorchOn = this.camera?.cameraInfo?.torchState?.value == TorchState.ON
            this.camera?.cameraControl?.enableTorch(!isTorchOn)
            isTorchOn = !isTorchOn
        }
        fragment.binding.cameraFlash.setImageResource(
            if (!isTorchOn) R.drawable.ic_camera_flash_on_24 else R.drawable.ic_camera_flash_off_24
        )
    }
}
