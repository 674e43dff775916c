/*
 * Keeps the biometric setup screen state in two LiveData, which are written both here and by
 * AuthCallback. enableBiometry shows the prompt with one lazily made callback, and if the keystore
 * key was permanently invalidated it deletes that entry and tries again. A lockout countdown needs
 * secondsLeft set before tickCountdown is called. After that, tickTask reschedules itself every
 * second until the count reaches zero and the button is enabled again.
 */
package io.lanrerex.android.presentation.ui.passcode.biometric

import android.app.Application
import android.security.keystore.KeyPermanentlyInvalidatedException
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import io.lanrerex.android.R
import app.navigation3.Directions
import app.data.SecuritySettings
import app.settings3.AppSettingsRepository
import app.util4.IntentUtils
import app.util4.ThreadUtils
import java.security.KeyStore

class BiometricSetupViewModel(
    val application: Application,
    private val appSettingsRepository: AppSettingsRepository,
    val securityRepository: SecuritySettings
) : BaseViewModel() {

    // region ui state

    data class BiometrySetupWarning(
        val text: String? = null,
        val secondsLeft: Int? = null,
        val secondsTotal: Int = 0
    )

    /**
     * Shared countdown counter, set by AuthCallback and lowered by tickTask.
     */
    var secondsLeft = 0

    val mutableWarning = MutableLiveData(BiometrySetupWarning())
    val warning: LiveData<BiometrySetupWarning> = mutableWarning

    val mutableEnabled = MutableLiveData(true)
    val enabled: LiveData<Boolean> = mutableEnabled

    // endregion

    // Counts down one second per tick
    private val tickTask = Runnable {
        // Decrementing before the check means a start of 30 shows 30 down to 1, and the button is
        // re-enabled on the thirtieth tick.
        secondsLeft--
        tickCountdown()
    }

    override fun hasNetworkState(): Boolean {
        securityRepository.clearAttempts()
        navigate(Directions.toWalletsDefault())
        return true
    }

    fun enableBiometry(activity: FragmentActivity) {
        runCatching {
            IntentUtils.showBiometricPrompt(activity, authCallback)
        }.onFailure { e ->
            e.printStackTrace()
            // Any other failure is only printed and leaves the button as it was.
            if (e is KeyPermanentlyInvalidatedException) {
                // The biometric key was invalidated: drop it and try again
                val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
                keyStore.deleteEntry("1inch_biometric_check")
                enableBiometry(activity)
            }
        }
    }

    private val authCallback by lazy { AuthCallback(this) }

    fun tickCountdown() {
        if (secondsLeft > 0) {
            // Always built from 30, so the text states the full wait, and the remaining time shows
            // only through the progress bar.
            val duration = application.resources.getQuantityString(R.plurals.seconds, 30, 30)
            mutableWarning.value = BiometrySetupWarning(
                text = application.getString(R.string.text_biometry_setup_sec, duration),
                secondsLeft = secondsLeft,
                secondsTotal = 30
            )
            ThreadUtils.postDelayed(1000L, tickTask)
        } else {
            mutableEnabled.value = true
            mutableWarning.value = BiometrySetupWarning()
        }
    }
}
