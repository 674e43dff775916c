/*
 * Reads the edit wallet screen's two required arguments, a wallet address and the presenting
 * analytics screen, from either a navigation Bundle or a SavedStateHandle. Both paths run the same
 * checks. A key must be present and its value non-null, or an IllegalArgumentException is thrown.
 * The address is checked first, so input missing both keys reports the address. Neither argument
 * has a default value.
 */
package app.wallet.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.lanrerex.android.analytics.AnalyticsEvent
import java.io.Serializable

data class EditWalletFragmentArgs(
    val address: String,
    val presentingScreen: AnalyticsEvent.Screen
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditWalletFragmentArgs {
            // Sets this class's loader on the Bundle so that a stored presentingScreen value can
            // be rebuilt from the app's own classes.
            bundle.setClassLoader(EditWalletFragmentArgs::class.java.classLoader)
            val address: String?
            if (bundle.containsKey("address")) {
                address = bundle.getString("address")
                if (address == null) {
                    throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
            }
            return if (bundle.containsKey("presentingScreen")) {
                val presentingScreen: AnalyticsEvent.Screen?
                if (Parcelable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java) ||
                    Serializable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java)
                ) {
                    // Bundle.get returns an untyped value. The cast throws ClassCastException if a
                    // value of another type was stored under this key.
                    presentingScreen = bundle.get("presentingScreen") as AnalyticsEvent.Screen?
                    if (presentingScreen == null) {
                        throw IllegalArgumentException("Argument \"presentingScreen\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    // The check tests the class itself, not the stored value. So this branch is
                    // taken on every call or on none, depending only on whether
                    // AnalyticsEvent.Screen is Parcelable or Serializable.
                    throw UnsupportedOperationException(
                        AnalyticsEvent.Screen::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Both values are non-null here, because each null case has already thrown.
                EditWalletFragmentArgs(address, presentingScreen)
            } else {
                throw IllegalArgumentException("Required argument \"presentingScreen\" is missing and does not have an android:defaultValue")
            }
        }
    }

    /**
     * Applies the same key-present and non-null checks as fromBundle, but reads from a
     * SavedStateHandle.
     */
    object SavedStateArgsFactory {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditWalletFragmentArgs {
            val address: String?
            if (savedStateHandle.contains("address")) {
                // The type of the get call is inferred from the declared String? variable.
                address = savedStateHandle.get("address")
                if (address == null) {
                    throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
            }
            return if (savedStateHandle.contains("presentingScreen")) {
                val presentingScreen: AnalyticsEvent.Screen?
                if (Parcelable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java) ||
                    Serializable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java)
                ) {
                    presentingScreen = savedStateHandle.get("presentingScreen")
                    if (presentingScreen == null) {
                        throw IllegalArgumentException("Argument \"presentingScreen\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(
                        AnalyticsEvent.Screen::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                EditWalletFragmentArgs(address, presentingScreen)
            } else {
                throw IllegalArgumentException("Required argument \"presentingScreen\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
