/*
 * Navigation directions to the `toPin` destination. They carry an optional request code and
 * optional custom title and biometric texts as string arguments.
 */
package app.swap.confirmation

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

data class ToPinAction(
    val requestCode: String?,
    val customTitleText: String?,
    val customBiometricText: String?,
) : NavDirections {

    override val actionId: Int
        get() = R.id.toPin
    /**
     * A new Bundle is built on each read. Null values are still stored under their keys, so all
     * three keys are always present.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("requestCode", requestCode)
            putString("customTitleText", customTitleText)
            putString("customBiometricText", customBiometricText)
        }
}
