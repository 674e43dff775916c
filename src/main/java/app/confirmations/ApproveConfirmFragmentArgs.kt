/*
 * Reads the required tokenAddress navigation argument from a Bundle and fails fast rather than
 * returning a partial object.
 */
package app.confirmations

import android.os.Bundle
import androidx.navigation.NavArgs
import app.assets.settings.containsKeyWithClassLoader

data class ApproveConfirmFragmentArgs(
    val tokenAddress: String,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ApproveConfirmFragmentArgs {
            // A missing key and a present-but-null value both throw IllegalArgumentException, so
            // fromBundle never returns args without an address.
            if (bundle.containsKeyWithClassLoader("bundle", ApproveConfirmFragmentArgs::class.java, "tokenAddress")) {
                val tokenAddress = bundle.getString("tokenAddress")
                    ?: throw IllegalArgumentException("Argument \"tokenAddress\" is marked as non-null but was passed a null value.")
                return ApproveConfirmFragmentArgs(tokenAddress)
            } else {
                throw IllegalArgumentException("Required argument \"tokenAddress\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
