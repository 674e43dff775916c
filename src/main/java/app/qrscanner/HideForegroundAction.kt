/*
 * Hides the scanner foreground view when a foreground animation ends, and does nothing once the
 * fragment has no view.
 */
package app.qrscanner

import androidx.core.view.isInvisible
import io.lanrerex.android.presentation.ui.qrScanner.ScanQrCodeFragment

internal class HideForegroundAction(

    private val machine: ScanQrCodeFragment,

) : () -> Unit {

    override fun invoke() {
        machine.view?.let {
            val binding = machine.binding
            binding.foregroundView.isInvisible = true
        }
    }

}
