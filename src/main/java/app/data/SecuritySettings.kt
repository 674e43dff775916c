/*
 * Settings for app locking: PIN hash, length and type, failed attempts, lock deadline, last
 * activity and the biometric switch. The lock state, the PIN type and the biometric choice are
 * also exposed as flows, so observers can follow them without polling the properties.
 */
package app.data

import app.security.LockoutPolicy
import app.security.PinLength
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface SecuritySettings {

    val lockoutPolicy: LockoutPolicy

    var failedAttempts: Int

    var pinHash: String?

    /**
     * Read with failedAttempts and the lockout policy to decide whether input is blocked.
     */
    var pinLength: Int

    val pinTypeFlow: MutableStateFlow<PinLength>

    var lastActive: Long

    fun resetPin()

    val isPinSet: Boolean

    var lockUntil: Long

    val lockedState: StateFlow<Boolean>

    val isLocked: Boolean

    fun lock()

    var biometricEnabled: Boolean

    val isBiometricEnabled: Boolean

    var pinType: PinLength

    val biometricFlow: MutableStateFlow<Boolean>

    companion object {
        val DEFAULT_PIN_TYPE = PinLength.PIN_6
    }
}
