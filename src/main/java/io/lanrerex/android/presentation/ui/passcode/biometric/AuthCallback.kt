/*
 * Turns biometric prompt outcomes into view model state. A temporary or permanent lockout disables
 * the enable button: the first starts a countdown and the second posts a warning. Success enables
 * biometrics, resets attempts and opens the wallets screen, and other error codes change nothing.
 */
package io.lanrerex.android.presentation.ui.passcode.biometric

import io.lanrerex.android.R
import app.navigation3.Directions
import androidx.biometric.BiometricPrompt

class AuthCallback(private val viewModel: BiometricSetupViewModel) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        when (errorCode) {
            // Temporary lockout: disable the button and count down 30 seconds
            7 -> {
                viewModel.mutableEnabled.value = false
                // Must be set before the first tick, because tickCountdown re-enables the button
                // at once when the count is zero or less.
                viewModel.secondsLeft = 30
                viewModel.tickCountdown()
            }
            // Permanent lockout
            9 -> {
                viewModel.mutableEnabled.value = false
                viewModel.mutableWarning.postValue(
                    BiometricSetupViewModel.BiometrySetupWarning(
                        text = viewModel.application.getString(R.string.text_biometry_locked_permanently)
                    )
                )
            }
        }
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        viewModel.securityRepository.biometricEnabled = true
        viewModel.securityRepository.clearAttempts()
        viewModel.navigate(Directions.toWalletsDefault())
    }
}
