/*
 * Implements SecuritySettings on an encrypted SharedPreferences. Each stored setting is a private
 * property delegated to a typed preference under a fixed key, and the public overrides forward to
 * these. The setters for pinType and biometricEnabled also push the new value into state flows,
 * which are seeded from the stored values when the object is built. A fixed LockoutPolicy and an
 * in-memory locked flag complete the state.
 */
package app.data

import android.content.SharedPreferences
import android.util.SparseIntArray
import androidx.biometric.BiometricManager
import app.preferences.BooleanPreference
import app.preferences.EnumDefaultPreference
import app.preferences.IntPreference
import app.preferences.LongPreference
import app.preferences.StringPreference
import app.security.LockoutPolicy
import app.security.PinLength
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PassCodeStorage(
    private val encryptedPrefs: SharedPreferences,
    private val biometricManager: BiometricManager
) : SecuritySettings {

    /**
     * Stored as an enum resolved against PinLength.values(), with DEFAULT_PIN_TYPE used when
     * nothing is stored.
     */
    private var _passCodeMode: PinLength by EnumDefaultPreference(
        preferences = encryptedPrefs,
        key = "passcode-mode",
        values = PinLength.values(),
        defaultValue = SecuritySettings.DEFAULT_PIN_TYPE
    )

    private var _isBiometryActive: Boolean by BooleanPreference(encryptedPrefs, "biometry", false, null)


    private var passCodeLastAttemptTimestampMs: Long by LongPreference(
        preferences = encryptedPrefs,
        key = "passcodeTime",
        defaultValue = 0L
    )

    private var biometryLastAttemptTimestampMs: Long by LongPreference(
        preferences = encryptedPrefs,
        key = "biometry_last_time",
        defaultValue = 0L
    )

    private var passCodeAttemptsCount: Int by IntPreference(
        preferences = encryptedPrefs,
        key = "passcodeAttempts",
        defaultValue = 0
    )

    private var passCode: String? by StringPreference(
        preferences = encryptedPrefs,
        key = "passcode",
        null,
        null
    )

    private var passCodeDelaySec: Int by IntPreference(
        preferences = encryptedPrefs,
        key = "passcode_delay",
        defaultValue = 0
    )

    /**
     * Keys 7 to 10 map to 60, 300, 900 and 3600. This schedule is built once per instance and is
     * not persisted.
     */
    private val passCodeDelays = LockoutPolicy(
        schedule = SparseIntArray().apply {
            put(7, 30 * 2)
            put(8, 5 * 60)
            put(9, 15 * 60)
            put(10, 60 * 60)
        }
    )

    override val lockoutPolicy: LockoutPolicy
        get() = passCodeDelays

    override var failedAttempts: Int
        get() = passCodeDelaySec
        set(value) {
            passCodeDelaySec = value
        }

    override var pinHash: String?
        get() = passCode
        set(value) {
            passCode = value
        }

    override var pinLength: Int
        get() = passCodeAttemptsCount
        set(value) {
            passCodeAttemptsCount = value
        }

    /**
     * Initialized from the stored mode; this works because the delegate declared above is already
     * set up at this point.
     */
    override val pinTypeFlow: MutableStateFlow<PinLength> = MutableStateFlow(_passCodeMode)

    override var lastActive: Long
        get() = biometryLastAttemptTimestampMs
        set(value: Long) {
            biometryLastAttemptTimestampMs = value
        }

    /**
     * Clears the hash through its preference and then removes the "passcode" key directly.
     * Biometrics and pin type are reset through their setters so that both flows emit.
     */
    override fun resetPin() {
        pinHash = null
        biometricEnabled = false
        encryptedPrefs.edit().remove("passcode").apply()
        pinType = SecuritySettings.DEFAULT_PIN_TYPE
    }

    override val isPinSet: Boolean
        get() = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) ==
            BiometricManager.BIOMETRIC_SUCCESS

    override var lockUntil: Long
        get() = passCodeLastAttemptTimestampMs
        set(value: Long) {
            passCodeLastAttemptTimestampMs = value
        }

    /**
     * Held only in memory, so it starts false on every construction; lock() is the only member
     * here that changes it.
     */
    private val _locked = MutableStateFlow(false)
    override val lockedState: StateFlow<Boolean> = _locked.asStateFlow()

    override val isLocked: Boolean
        get() = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) ==
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED

    override fun lock() {
        _locked.update { true }
    }

    override var biometricEnabled: Boolean
        get() = _isBiometryActive
        set(value: Boolean) {
            _isBiometryActive = value
            // tryEmit on a MutableStateFlow always succeeds by replacing the value, so subscribers
            // see the new flag.
            biometricFlow.tryEmit(value)
        }

    override val isBiometricEnabled: Boolean
        get() = encryptedPrefs.contains("passcode")

    override var pinType: PinLength
        get() = _passCodeMode
        set(value: PinLength) {
            _passCodeMode = value
            pinTypeFlow.tryEmit(value)
        }

    /**
     * The biometricEnabled setter emits into this flow, so that setter must not run before this
     * field is initialized.
     */
    override val biometricFlow: MutableStateFlow<Boolean> = MutableStateFlow(biometricEnabled)
}
