/*
 * Runs the passcode unlock screen. It reads navigation arguments from the SavedStateHandle,
 * compares typed input with the stored value, and counts failures. Failures go through
 * checkPassCodeAndNavigate, recordFailedAttempt and updateRetryState to updateCountdown, which
 * keeps posting ticks on a main-thread handler while a wait is active. The counters pinLength
 * (failures), lockUntil (time of the last failure) and lastActive live in securityRepository and
 * are shared with BiometricAuthCallback, which calls the same methods. Success clears the
 * counters, sends a result under resultKey and navigates.
 */
package ui.passcode.unlock

import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.security.keystore.KeyPermanentlyInvalidatedException
import androidx.biometric.BiometricPrompt
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.data.SecuritySettings
import app.livedata.setLiveValue
import app.text.lazyNone
import app.util4.IntentUtils
import app.util4.CrashReporter
import app.util4.KronosHolder
import app.util4.SingleLiveEvent
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.presentation.base.NavDirectionsImpl
import app.security.PinLength
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import passcode.PassCodeBaseViewModel
import passcode.PassCodeBaseViewModel.PassCodeStatus.DEFAULT
import passcode.PassCodeBaseViewModel.PassCodeStatus.ERROR
import passcode.PassCodeBaseViewModel.PassCodeStatus.WAITING
import passcode.PassCodeBaseViewModel.PassCodeStatus.WARNING
import popup.PopupMessageConfig
import java.io.Serializable

class PassCodeUnlockViewModel(
    private val application: Application,
    private val savedStateHandle: SavedStateHandle,
    private val analytics: AnalyticsTracker,
    val securityRepository: SecuritySettings
) : PassCodeBaseViewModel(securityRepository) {

    /**
     * Carries the countdown ticks. Every branch of updateCountdown except the waiting one clears
     * it, and onCleared does too.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val lockoutPolicy = securityRepository.lockoutPolicy

    override fun onCleared() {
        // Stops pending ticks from calling updateRetryState after the view model is gone.
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    val stateFlow = SecurityStateMapper(securityRepository.biometricFlow, this).asLiveData()
    /**
     * Mirrors PassCodeUnlockFragmentArgs.fromBundle with the same defaults. However, a boolean key
     * that is present but holds null throws IllegalArgumentException.
     */
    private val args: PassCodeUnlockFragmentArgs = run {
        val destNavDirections: NavDirectionsImpl? =
            if (savedStateHandle.contains("destNavDirections")) {
                if (!Parcelable::class.java.isAssignableFrom(NavDirectionsImpl::class.java) &&
                    !Serializable::class.java.isAssignableFrom(NavDirectionsImpl::class.java)
                ) {
                    throw UnsupportedOperationException(
                        NavDirectionsImpl::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                savedStateHandle.get<NavDirectionsImpl?>("destNavDirections")
            } else null
        val customTitleText: String? =
            if (savedStateHandle.contains("customTitleText")) savedStateHandle.get<String?>("customTitleText") else null
        val customBiometricText: String? =
            if (savedStateHandle.contains("customBiometricText")) savedStateHandle.get<String?>("customBiometricText") else null
        val closeAppOnBack: Boolean =
            if (savedStateHandle.contains("closeAppOnBack")) {
                savedStateHandle.get<Boolean?>("closeAppOnBack")
                    ?: throw IllegalArgumentException("Argument \"closeAppOnBack\" of type boolean does not support null values")
            } else false
        val hideKeyboardOnHide: Boolean =
            if (savedStateHandle.contains("hideKeyboardOnHide")) {
                savedStateHandle.get<Boolean?>("hideKeyboardOnHide")
                    ?: throw IllegalArgumentException("Argument \"hideKeyboardOnHide\" of type boolean does not support null values")
            } else true
        val onlyPassCode: Boolean =
            if (savedStateHandle.contains("onlyPassCode")) {
                savedStateHandle.get<Boolean?>("onlyPassCode")
                    ?: throw IllegalArgumentException("Argument \"onlyPassCode\" of type boolean does not support null values")
            } else false
        val requestCode: String? =
            if (savedStateHandle.contains("requestCode")) savedStateHandle.get<String?>("requestCode") else null
        PassCodeUnlockFragmentArgs(
            destNavDirections, customTitleText, customBiometricText, closeAppOnBack,
            hideKeyboardOnHide, onlyPassCode, requestCode
        )
    }
    /**
     * The key under which completeUnlock sends its result.
     */
    private val resultKey = args.requestCode ?: "unlock"

    private val _uiState = MutableLiveData<PassCodeUiState>(IdleUiState(false))
    val uiState: LiveData<PassCodeUiState> = _uiState

    /**
     * Set by the screen when it wanted to start biometric unlock before stateFlow had a value.
     */
    val pendingUnlock = MutableLiveData(false)

    private val _events = SingleLiveEvent<Unit>()
    val events: SingleLiveEvent<Unit> = _events

    /**
     * The last text typed, compared by checkPassCodeAndNavigate.
     */
    private var passCode: String? = null
    private val biometricCallback by lazyNone(BiometricCallbackFactory(this))

    private fun updateCountdown(
        waitSecondsCount: Int,
        waitCountdownTickDelay: Long,
        isLastAttemptWarning: Boolean,
        isMessageVisible: Boolean
    ) {
        // Priority order: an active wait, then the last-attempt warning, then the visible message,
        // then default.
        val status = when {
            // Each waiting call posts one tick. That tick re-runs updateRetryState, which
            // recomputes the time left and posts the next tick.
            waitSecondsCount > 0 -> WAITING.also {
                handler.postDelayed(
                    { updateRetryState(false) },
                    waitCountdownTickDelay
                )
            }
            isLastAttemptWarning -> {
                handler.removeCallbacksAndMessages(null) // clear scheduled countdown
                // Once no wait is pending, lastActive is reset to 0. A later check then sees a
                // very large time since lastActive, so the policy timeout no longer blocks.
                securityRepository.lastActive = 0
                WARNING
            }
            isMessageVisible -> {
                handler.removeCallbacksAndMessages(null)
                securityRepository.lastActive = 0
                ERROR
            }
            else -> {
                handler.removeCallbacksAndMessages(null)
                securityRepository.lastActive = 0
                DEFAULT
            }
        }
        // The status is set only when it changes. The entered-digit count and the button state are
        // refreshed on every call.
        if (status != currentStatus()) setStatus(status)
        pinLengthLiveData.value = 0
        // The button stays disabled while waiting or while biometrics are locked out.
        _buttonEnabled.setLiveValue(!(statusLiveData.value == WAITING || isLocked))
    }

    fun updateRetryState(isLastAttemptWarning: Boolean) {
        // pinLength holds the failed-attempt count (the "passcodeAttempts" preference).
        val attempts = securityRepository.pinLength
        // Prefers NTP time and falls back to the device clock when NTP time is null.
        val now = KronosHolder.kronosClock.getCurrentNtpTimeMs()
            ?: KronosHolder.kronosClock.getCurrentTimeMs()

        // At ten failures it emits a single event and leaves the UI state untouched.
        if (attempts >= 10) {
            _events.setValueSafely()
            return
        }
        // Fewer than six failures never trigger a lockout-policy timeout. With 8 failures,
        // remaining is 2 and the message shows.
        val isBelowAttemptsLimit = attempts < 6
        val remaining = 10 - attempts
        val isMessageVisible = remaining <= 2
        // 30 seconds wait state
        val elapsed = ((now - securityRepository.lockUntil) / 1000).toInt()
        // With the last failure 12 s ago, elapsed is 12 and the wait is 18 s. When lockUntil is 0,
        // elapsed is huge and this is skipped.
        if (elapsed < 30) {
            val waitSeconds = 30 - elapsed
            _uiState.setLiveValue(WaitingUiState(waitSeconds, isMessageVisible))
            updateCountdown(waitSeconds, 1_000, isMessageVisible, isLastAttemptWarning)
            return
        }
        val timeToUnlock = ((now - securityRepository.lastActive) / 1000).toInt()
        // Looks up the policy delay for the next attempt number, or 120 if none is set. For
        // example, with 7 failures, lastActive 50 s ago and no entry for 8, the wait is 70 s with
        // minute ticks.
        val requiredTimeout = lockoutPolicy.delays.get(attempts + 1, 120)
        if (timeToUnlock < requiredTimeout && !isBelowAttemptsLimit) {
            val waitSeconds = (requiredTimeout - timeToUnlock)
            _uiState.setLiveValue(CountdownUiState(waitSeconds, isMessageVisible, requiredTimeout))
            val waitCountdownTickDelay = if (waitSeconds > 60) 60_000 else 1_000
            updateCountdown(
                waitSeconds,
                waitCountdownTickDelay.toLong(),
                isMessageVisible,
                isLastAttemptWarning
            )
            return
        }
        // Below six failures it shows the locked or idle state. Otherwise it shows how many
        // attempts are left.
        val uiState =
            if (isBelowAttemptsLimit) {
                if (isLocked) LockedUiState(isMessageVisible) else IdleUiState(isMessageVisible)
            } else {
                AttemptsUiState(remaining, isLocked, isMessageVisible)
            }
        _uiState.setLiveValue(uiState)

        // Clean up
        updateCountdown(0, 0, isMessageVisible, isLastAttemptWarning)
    }

    override fun onPassCodeChanged(passCodeTxt: CharSequence?) {
        // Input typed during a wait is ignored entirely.
        if (currentStatus() == WAITING) return // ignore
        else super.onPassCodeChanged(passCodeTxt)

        if (passCodeTxt != null) {
            passCode = passCodeTxt.toString()
            if (passCodeTxt.isNotEmpty()) {
                // A non-empty entry shows WARNING if the current UI state carries a warning,
                // otherwise DEFAULT.
                val status = _uiState.value?.takeIf { it.warning }?.let { WARNING } ?: DEFAULT
                if (status != currentStatus()) setStatus(status)
            }

            val pinLength = pinLengthHolder.current()
            // Submits automatically once the typed length matches the configured PIN length. `&&`
            // binds tighter than `||`, so this reads as two whole cases.
            if (
                pinLength == PinLength.PIN_4 && passCodeTxt.length == 4 || pinLength == PinLength.PIN_6 && passCodeTxt.length == 6
            ) {
                checkPassCodeAndNavigate()
            }
        }
    }

    private fun checkPassCodeAndNavigate() {
        // Plain string equality between the typed text and securityRepository.pinHash.
        if (passCode == securityRepository.pinHash) {
            // Both outcomes run on Main after a 200 ms delay.
            launchJob(Dispatchers.Main) {
                delay(200)
                completeUnlock()
            }
        } else {
            launchJob(Dispatchers.Main) {
                delay(200)
                recordFailedAttempt()
            }
        }
    }

    fun recordFailedAttempt() {
        // Stamping lockUntil with the current time starts the 30-second wait that updateRetryState
        // enforces.
        setStatus(ERROR)
        securityRepository.pinLength += 1
        securityRepository.lockUntil = KronosHolder.kronosClock.getCurrentNtpTimeMs()
            ?: KronosHolder.kronosClock.getCurrentTimeMs()
        updateRetryState(true)
    }

    fun completeUnlock() {
        // Clears the failure count and the wait before sending the result.
        securityRepository.pinLength = 0
        securityRepository.lockUntil = 0L

        // The bundle carries appUnlock only when the saved-state flag is exactly true. Otherwise
        // the result is Bundle.EMPTY.
        val result = if (savedStateHandle.get<Any>("appUnlock") == true) bundleOf("appUnlock" to true) else Bundle.EMPTY
        sendResult(resultKey, result)

        // With a destination, it is marked as reached through unlock and opened. Without one, the
        // screen navigates back.
        savedStateHandle.get<NavDirectionsImpl>("destNavDirections")?.let {
            it.arguments.putBoolean("is_unlock_dest", true)
            navigate(it)
        } ?: navigateBack()
    }

    override fun onBackPressed(): Boolean {
        // Back is consumed only when closeAppOnBack is true, after sending an empty result under
        // "unlock_back".
        return if (savedStateHandle.get<Any>("closeAppOnBack") == true) (sendEmptyResult("unlock_back")
            .let { true }) else false
    }

    override fun onConfirm() {
        // Confirm does nothing while a countdown is running.
        if (currentStatus() != WAITING) checkPassCodeAndNavigate()
    }

    /**
     * Shows the prompt and stores it on the callback so failures can cancel it. Any exception
     * gives null. An invalidated key shows a popup and turns biometrics off, and every other
     * exception goes to the crash reporter.
     */
    fun createCryptoObject(activity: FragmentActivity): BiometricPrompt? =
        runCatching { IntentUtils.showBiometricPrompt(activity, biometricCallback).also { biometricCallback.biometricPrompt = it } }
            .onFailure { throwable ->
                throwable.printStackTrace()

                when (throwable) {
                    is KeyPermanentlyInvalidatedException -> {
                        postMessage(
                            PopupMessageConfig(application.getString(R.string.text_security_biometric_invalidate))
                        )
                        securityRepository.biometricEnabled = false
                    }
                    else -> CrashReporter.logException(throwable)
                }
            }
            .getOrNull()
}
