/*
 * Holds the chain id and transaction hash a screen receives; fromBundle rebuilds them from a
 * Bundle and fails fast when either one is absent.
 */
package app.ui.txsubmitted

import android.os.Bundle
import app.assets.settings.containsKeyWithClassLoader
import androidx.navigation.NavArgs

data class DalraNoFragmentArgs(
    val chainId: Int,
    @JvmField
    val hash: String,
    ) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DalraNoFragmentArgs {
            // Checks for chainId before reading it, because getInt returns 0 for a missing key and
            // that default would otherwise pass silently.
            if (!bundle.containsKeyWithClassLoader("bundle", DalraNoFragmentArgs::class.java, "chainId")) {
                throw IllegalArgumentException("Required argument \"chainId\" is missing and does not have an android:defaultValue")
            }
            val chainId = bundle.getInt("chainId")
            if (!bundle.containsKey("hash")) {
                throw IllegalArgumentException("Required argument \"hash\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null still throws here, so hash is never null.
            val hash = bundle.getString("hash")
                ?: throw IllegalArgumentException("Argument \"hash\" is marked as non-null but was passed a null value.")
            return DalraNoFragmentArgs(chainId, hash)
        }
    }
}
