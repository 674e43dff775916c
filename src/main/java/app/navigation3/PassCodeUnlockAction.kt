/*
 * Navigation action for the pass-code unlock destination. Callers supply only the two optional
 * texts, and the public constructor fills in the request code, so every instance built outside the
 * class carries the same code.
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R.id as IdRes

data class PassCodeUnlockAction private constructor(
    val requestCode: String?,
    val customTitleText: String?,
    val customBiometricText: String?,
) : NavDirections {
    // The request code is always fixed; it still takes part in equality and hashing.
    constructor(
        customTitleText: String?,
        customBiometricText: String?,
    ) : this("txChangeConfirm", customTitleText, customBiometricText)

    override val actionId: Int = IdRes.toPassCodeUnlock

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Null values are still written, so all three keys exist in the bundle even when no
            // custom text was given.
            result.putString("requestCode", this.requestCode)
            result.putString("customTitleText", this.customTitleText)
            result.putString("customBiometricText", this.customBiometricText)
            return result
        }

    override fun toString(): String =
        "ToPassCodeUnlock(requestCode=$requestCode, customTitleText=$customTitleText, customBiometricText=$customBiometricText)"
}
