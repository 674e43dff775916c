package app.passcode

import android.app.Application
import app.settings.SettingsViewModel
import io.lanrerex.android.R
import t.q_2

/**
 * Handles biometric prompt results for SecurityViewModel.
 */
class BiometricCallback(
    val viewModel: SecurityViewModel,
    val application: Application,
) : q_2.a_2() {
    override fun a(errorCode: Int, errString: CharSequence) {
        when (errorCode) {
            // Temporary lockout after too many attempts
            7 -> {
                viewModel.run {
                    setBiometricItemEnabled(false)
                    biometricCountdown = 30
                    startCountdown()
                }
            }
            // Permanent lockout
            9 -> {
                viewModel.run {
                    setBiometricItemEnabled(false)
                    mutableWarning.j(
                        SettingsViewModel.SettingWarningMessage(
                            application.getString(R.string.text_biometry_locked_permanently)
                        )
                    )
                }
            }
        }
    }

    /**
     * Failure leaves biometrics off and ends the pending passcode setup.
     */
    override fun b() {
        viewModel.run {
            setBiometricChecked(false)
            passcodeSetupPending = false
        }
    }

    /**
     * Success turns biometrics on and ends the pending passcode setup.
     */
    override fun c(result: q_2.b_2) {
        viewModel.run {
            setBiometricChecked(true)
            passcodeSetupPending = false
        }
    }
}
