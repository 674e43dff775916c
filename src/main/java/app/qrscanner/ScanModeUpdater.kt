/*
 * Applies a newly selected scan mode to the scanner screen. It swaps the info alert text,
 * highlights the matching selector button, shows the gallery button only for barcode mode, and
 * shows or hides the foreground view. The fragment's modeSelected and cameraActive flags decide
 * which changes animate. Both flags are cleared at the end of every call, so each one affects only
 * the next update.
 */
package app.qrscanner

import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.common.ext.animateVisibility
import io.lanrerex.android.presentation.ui.qrScanner.ScanQrCodeFragment

class ScanModeUpdater(

    private val machine: ScanQrCodeFragment

) : (ScanMode?) -> Unit {

    override fun invoke(mode: ScanMode?) {
        val warningMessages = machine.args.warningMessages

        when (mode) {
            ScanMode.BARCODE -> {
                machine.showInfoAlertDescription(machine.binding, warningMessages.qrScannerMessage)
                machine.showInfoAlertTitle(machine.binding, warningMessages.qrScannerTitle)

                // The enum ordinal is used as the button index, so the selector's buttons must
                // follow the ScanMode declaration order.
                machine.binding.modeSelectorView.setActiveButton(mode.ordinal)
            }
            ScanMode.TEXT_RECOGNITION -> {
                machine.showInfoAlertDescription(machine.binding, warningMessages.textScannerMessage)
                machine.showInfoAlertTitle(machine.binding, warningMessages.textScannerTitle)

                machine.binding.modeSelectorView.setActiveButton(mode.ordinal)
            }
            else -> Unit
        }

        // A null mode counts as not barcode, so the gallery button is hidden.
        val isBarcodeMode = mode == ScanMode.BARCODE

        machine.binding.selectFromGalleryButton.animateVisibility(
            visible = isBarcodeMode,
            duration = if (isBarcodeMode) 200 else 150,
            interpolator = if (isBarcodeMode) OvershootInterpolator() else LinearInterpolator(),
        )

        when {
            // Animates only when modeSelected is set; otherwise the foreground visibility jumps
            // straight to its final state.
            machine.modeSelected -> {
                when {
                    isBarcodeMode -> {
                        machine.binding.foregroundView.animateTo(
                            fullscreen = false,
                            onEnd = HideForegroundAction(machine),
                        )
                    }
                    else -> {
                        // Made visible first so the expansion to fullscreen can be seen.
                        machine.binding.foregroundView.isVisible = true
                        machine.binding.foregroundView.animateTo(fullscreen = true, onEnd = null)
                    }
                }
            }
            else -> {
                // Without animation, barcode mode hides the foreground, while any other mode,
                // including null, shows it.
                machine.binding.foregroundView.isInvisible = isBarcodeMode
            }
        }

        machine.modeSelected = false

        // The alert text change is animated only when cameraActive was false on entry.
        if (!machine.cameraActive) {
            TransitionManager.beginDelayedTransition(
                machine.binding.alertGroup, AutoTransition().apply {
                    duration = 200
                    interpolator = DecelerateInterpolator()
                }
            )
        }

        machine.cameraActive = false
    }

}
