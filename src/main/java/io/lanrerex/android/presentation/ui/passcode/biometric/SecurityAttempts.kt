package io.lanrerex.android.presentation.ui.passcode.biometric

import app.data.SecuritySettings

/**
 * Forgets the failed passcode attempts and the lockout that followed them.
 */
fun SecuritySettings.clearAttempts() {
    pinLength = 0
    lockUntil = 0L
}
