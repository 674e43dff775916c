/*
 * Navigation action to the PIN screen. The public constructor always sets requestCode to
 * "approve_confirm", so only the title and biometric texts vary.
 */
package app.confirmations

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

data class ToPin private constructor(
    val requestCode: String?,
    val customTitleText: String?,
    val customBiometricText: String?,
) : NavDirections {

    constructor(customTitleText: String?, customBiometricText: String?) :
        this("approve_confirm", customTitleText, customBiometricText)

    override val actionId = R.id.toPin

    /**
     * Null texts are still written, as keys holding null values.
     */
    override val arguments get() = Bundle().apply {
        putString("requestCode", requestCode)
        putString("customTitleText", customTitleText)
        putString("customBiometricText", customBiometricText)
    }
}
