/*
 * Navigation directions for the toPin action, carrying three optional texts as arguments.
 */
package app.ui.hilt

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

data class ToPinArgs(
    val requestCode: String?,
    val customTitleText: String?,
    val customBiometricText: String?,
) : NavDirections {

    override val actionId: Int
        get() = R.id.toPin

    /**
     * Builds a new Bundle on each read, with each value stored under its property's name; null
     * values are put as null.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("requestCode", this.requestCode)
            result.putString("customTitleText", this.customTitleText)
            result.putString("customBiometricText", this.customBiometricText)
            return result
        }

    /**
     * The text labels these directions ToPin.
     */
    override fun toString(): String =
        "ToPin(requestCode=$requestCode, customTitleText=$customTitleText, customBiometricText=$customBiometricText)"
}
