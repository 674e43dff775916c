/*
 * Maps biometric prompt outcomes onto the unlock view model. Errors adjust lockout timestamps,
 * locked state or the error signal. A failed match counts as a failed passcode attempt. A success
 * completes the unlock the same way a correct passcode does.
 */
package ui.passcode.unlock

import androidx.biometric.BiometricPrompt
import app.security.PinLength
import app.util4.KronosHolder

class BiometricAuthCallback(
    private val viewModel: PassCodeUnlockViewModel
) : BiometricPrompt.AuthenticationCallback() {

    /**
     * Set by createCryptoObject once the prompt is shown, so that a failed match can cancel it.
     */
    var biometricPrompt: BiometricPrompt? = null

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        when (errorCode) {
            BiometricPrompt.ERROR_LOCKOUT -> {
                // Starting lastActive at now and clearing lockUntil skips the 30-second wait in
                // updateRetryState. The lockout-policy timeout is then counted from this moment.
                viewModel.securityRepository.lastActive =
                    KronosHolder.kronosClock.getCurrentNtpTimeMs()
                        ?: KronosHolder.kronosClock.getCurrentTimeMs()
                viewModel.securityRepository.lockUntil = 0L
                viewModel.updateRetryState(false)
            }

            BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                viewModel.isLocked = true

                viewModel.updateRetryState(false)
                viewModel.errorSignal.value = true
            }

            // Any other error code is ignored.
            BiometricPrompt.ERROR_USER_CANCELED,
            BiometricPrompt.ERROR_NEGATIVE_BUTTON -> viewModel.errorSignal.value = true
        }
    }

    override fun onAuthenticationFailed() {
        viewModel.recordFailedAttempt()

        // pinLength holds the failed-attempt count. After a seventh failure the prompt is closed.
        if (viewModel.securityRepository.pinLength > 6)
            biometricPrompt?.cancelAuthentication()
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // Publishes the digit count only for 4- or 6-digit PINs, then unlocks through the same
        // path as a correct passcode.
        if (viewModel.pinLengthHolder.current() == PinLength.PIN_4 || viewModel.pinLengthHolder.current() == PinLength.PIN_6)
            viewModel.pinLengthLiveData.value = viewModel.pinLengthHolder.current()?.length ?: 0

        viewModel.completeUnlock()
    }
}
