/*
 * Forwards BiometricPrompt outcomes into SecurityViewModel state. Success and failure set the
 * biometric switch and its persisted flag, and clear the pending passcode setup. Error codes 7 and
 * 9 disable the switch: 7 also starts a 30-second countdown, and 9 posts a permanent-lockout
 * warning. Every other error code leaves state unchanged.
 */
package app.passcode

import android.app.Application
import app.settings.SettingsViewModel
import app.livedata.setLiveValue
import io.lanrerex.android.R
import androidx.biometric.BiometricPrompt

class BiometricCallback(
    val viewModel: SecurityViewModel,
    val application: Application,
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        when (errorCode) {
            // Temporary lockout after too many attempts
            7 -> {
                viewModel.run {
                    setBiometricItemEnabled(false)
                    // startCountdown reads this value, so it must be set first; each tick lowers
                    // it until zero re-enables the item.
                    biometricCountdown = 30
                    startCountdown()
                }
            }
            // Permanent lockout
            9 -> {
                viewModel.run {
                    setBiometricItemEnabled(false)
                    warning.setLiveValue(
                        SettingsViewModel.SettingWarningMessage(
                            application.getString(R.string.text_biometry_locked_permanently)
                        )
                    )
                }
            }
        }
    }

    override fun onAuthenticationFailed() {
        viewModel.run {
            setBiometricChecked(false)
            passcodeSetupPending = false
        }
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        viewModel.run {
            setBiometricChecked(true)
            passcodeSetupPending = false
        }
    }
}
