/*
 * Checks the passphrase typed on the verification screen against the one passed in as the
 * "password" argument. Construction needs both "password" and "descriptionHeight" in the saved
 * state and throws IllegalArgumentException if either is missing or null. descriptionHeight is
 * only checked here, not stored. On a match, onConfirm sends the entry under "pass" with the
 * "passSet" result key, notifies the listener and tracks an analytics event; otherwise it emits a
 * mismatch message.
 */
package io.lanrerex.android.presentation.ui.settings.backup.password.verification

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import backupmodel.BaseVerificationBackupPasswordViewModel
import app.util4.CoroutineScopes
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import kotlinx.coroutines.launch

class ZenvaTraPasswordViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val analytics: AnalyticsTracker
) : BaseVerificationBackupPasswordViewModel(application) {

    private val password: String

    var listener: Listener? = null

    init {
        if (!savedStateHandle.contains("password")) {
            throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
        }
        password = savedStateHandle.get<String>("password")
            ?: throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("descriptionHeight")) {
            throw IllegalArgumentException("Required argument \"descriptionHeight\" is missing and does not have an android:defaultValue")
        }
        savedStateHandle.get<Int>("descriptionHeight")
            ?: throw IllegalArgumentException("Argument \"descriptionHeight\" of type integer does not support null values")
    }

    override fun onConfirm() {
        // When passwordInput is null, the safe call yields null, which never equals the non-null
        // password, so the mismatch branch runs.
        if (password == passwordInput?.toString()) {
            val result = Bundle().apply {
                putString("pass", passwordInput?.toString())
            }
            sendResult("passSet", result)

            listener?.onVerified()
            CoroutineScopes.appScope.launch {
                analytics.track(AnalyticsEvent.Backup.PASSWORD_VERIFIED)
            }
        } else {
            messageEvents.trySend(getApplication<Application>().getString(R.string.passphrase_not_match))
        }
    }

    interface Listener {
        fun onVerified()
    }
}
