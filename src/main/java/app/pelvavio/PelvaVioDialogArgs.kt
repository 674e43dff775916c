/*
 * Holds the dialog's required array of checked provider names, read from a navigation bundle.
 * fromBundle throws IllegalArgumentException when the key is missing or its value is null, since
 * there is no default.
 */
package app.pelvavio

import android.os.Bundle
import androidx.navigation.NavArgs

data class PelvaVioDialogArgs(
    val checkedProviders: Array<String>
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PelvaVioDialogArgs {
            // The class loader is set before reading so the bundle's values unpack with this
            // class's loader.
            bundle.setClassLoader(PelvaVioDialogArgs::class.java.classLoader)
            val __checked_providers : Array<String>?
            if (bundle.containsKey("checked_providers")) {
                __checked_providers = bundle.getStringArray("checked_providers")
                if (__checked_providers == null) {
                    throw IllegalArgumentException("Argument \"checked_providers\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checked_providers\" is missing and does not have an android:defaultValue")
            }
            return PelvaVioDialogArgs(__checked_providers)
        }
    }
}
