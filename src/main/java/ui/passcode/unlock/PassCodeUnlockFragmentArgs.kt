/*
 * Holds the navigation arguments of the passcode unlock screen and rebuilds them from a Bundle.
 * Each key absent from the bundle falls back to the same default as the constructor.
 */
package ui.passcode.unlock

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.lanrerex.android.presentation.base.NavDirectionsImpl
import java.io.Serializable

internal data class PassCodeUnlockFragmentArgs(
    val destNavDirections: NavDirectionsImpl? = null, val customTitleText: String? = null,
    val customBiometricText: String? = null, val closeAppOnBack: Boolean = false,
    val hideKeyboardOnHide: Boolean = true, val onlyPassCode: Boolean = false,
    val requestCode: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PassCodeUnlockFragmentArgs {
            // Sets the class loader so that a parcelled NavDirectionsImpl can be unpacked from the
            // bundle.
            bundle.setClassLoader(PassCodeUnlockFragmentArgs::class.java.classLoader)
            val destNavDirections: NavDirectionsImpl?
            if (bundle.containsKey("destNavDirections")) {
                // Runtime check that the destination type can be stored in a Bundle at all. It
                // throws before anything is read.
                if (!Parcelable::class.java
                        .isAssignableFrom(NavDirectionsImpl::class.java) &&
                    !Serializable::class.java
                        .isAssignableFrom(NavDirectionsImpl::class.java)
                ) {
                    throw UnsupportedOperationException(
                        NavDirectionsImpl::class.java.name +
                                " must implement Parcelable or Serializable or must" +
                                " be an Enum."
                    )
                }
                // A stored null gives null. A value of another type fails this cast with a
                // ClassCastException.
                destNavDirections = bundle.get("destNavDirections") as NavDirectionsImpl?
            } else destNavDirections = null

            val customTitleText: String? =
                if (bundle.containsKey("customTitleText")) bundle.getString("customTitleText") else null
            val customBiometricText: String? =
                if (bundle.containsKey("customBiometricText")) bundle.getString("customBiometricText") else null
            val closeAppOnBack: Boolean =
                if (bundle.containsKey("closeAppOnBack")) bundle.getBoolean("closeAppOnBack") else false
            // Unlike the other flags, hideKeyboardOnHide defaults to true.
            val hideKeyboardOnHide: Boolean =
                if (bundle.containsKey("hideKeyboardOnHide")) bundle.getBoolean("hideKeyboardOnHide") else true
            val onlyPassCode: Boolean =
                if (bundle.containsKey("onlyPassCode")) bundle.getBoolean("onlyPassCode") else false
            val requestCode: String? =
                if (bundle.containsKey("requestCode")) bundle.getString("requestCode") else null
            return PassCodeUnlockFragmentArgs(
                destNavDirections, customTitleText, customBiometricText, closeAppOnBack,
                hideKeyboardOnHide, onlyPassCode, requestCode
            )
        }
    }
}
