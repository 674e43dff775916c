/*
 * Rebuilds the Bluetooth check screen's navigation arguments from a Bundle or a SavedStateHandle.
 * In both paths the originating screen is required and the address is optional. A missing or null
 * screen ends in IllegalArgumentException rather than a partly built object.
 */
package app.ledger.bluetooth

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.assets.settings.containsKeyWithClassLoader
import androidx.navigation.NavArgs
import io.lanrerex.android.analytics.AnalyticsEvent
import java.io.Serializable

data class BluetoothCheckFragmentArgs(

    val fromScreen: AnalyticsEvent.Screen,

    @JvmField
    val address: String? = null

) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): BluetoothCheckFragmentArgs {
            // The address is optional. When the key check fails it falls back to null instead of
            // failing.
            val __address: String?
            if (bundle.containsKeyWithClassLoader("bundle", BluetoothCheckFragmentArgs::class.java, "address")) {
                __address = bundle.getString("address")
            } else {
                __address = null
            }
            val __fromScreen: AnalyticsEvent.Screen?
            if (bundle.containsKey("fromScreen")) {
                // A Bundle can only hold a Screen value if the type is Parcelable or Serializable.
                // Any other type is rejected with UnsupportedOperationException before the read.
                if (Parcelable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java) ||
                    Serializable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java)) {
                    // A stored value of some other type fails this cast with ClassCastException.
                    __fromScreen = bundle.get("fromScreen") as AnalyticsEvent.Screen?
                } else {
                    throw UnsupportedOperationException(AnalyticsEvent.Screen::class.java.name + " must" +
                            " implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is treated like a missing key and throws.
                if (__fromScreen == null) {
                    throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
            }
            return BluetoothCheckFragmentArgs(
                fromScreen = __fromScreen,
                address = __address
            )
        }

        /**
         * Unlike fromBundle, this path skips the Parcelable/Serializable check. A missing key and
         * a stored null both land in the same elvis throw.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BluetoothCheckFragmentArgs {
            val fromScreen: AnalyticsEvent.Screen = savedStateHandle["fromScreen"]
                ?: throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
            // A missing address simply reads back as null.
            return BluetoothCheckFragmentArgs(fromScreen, savedStateHandle.get<String>("address"))
        }
    }
}
