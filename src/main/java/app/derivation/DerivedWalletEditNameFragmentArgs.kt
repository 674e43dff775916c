/*
 * Holds the navigation arguments for naming derived wallets: the source screen, the parent wallet
 * and the picked derived wallets. fromBundle reads each key in turn and throws
 * IllegalArgumentException when a key is absent or holds null, so every field of the result is
 * non-null.
 */
package app.derivation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.presentation.model.DerivedWalletModel
import java.io.Serializable

data class DerivedWalletEditNameFragmentArgs(
    val fromScreen: AnalyticsEvent.Screen,
    val wallet: WalletData,
    val selectedWallets: Array<DerivedWalletModel>
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DerivedWalletEditNameFragmentArgs {
            // The class loader is set first so that this module's parcelled classes can be read
            // back from the Bundle.
            bundle.setClassLoader(DerivedWalletEditNameFragmentArgs::class.java.getClassLoader())
            val __fromScreen : AnalyticsEvent.Screen?
            if (bundle.containsKey("fromScreen")) {
                // A value is read only if its type is Parcelable or Serializable; otherwise
                // UnsupportedOperationException is thrown even though the key is present.
                if (Parcelable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java) ||
                    Serializable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java)) {
                    __fromScreen = bundle.get("fromScreen") as AnalyticsEvent.Screen?
                } else {
                    throw UnsupportedOperationException(AnalyticsEvent.Screen::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__fromScreen == null) {
                    throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
            }
            val __wallet : WalletData?
            if (bundle.containsKey("wallet")) {
                if (Parcelable::class.java.isAssignableFrom(WalletData::class.java) ||
                    Serializable::class.java.isAssignableFrom(WalletData::class.java)) {
                    __wallet = bundle.get("wallet") as WalletData?
                } else {
                    throw UnsupportedOperationException(WalletData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__wallet == null) {
                    throw IllegalArgumentException("Argument \"wallet\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"wallet\" is missing and does not have an android:defaultValue")
            }
            // Unlike the other two arguments, this one is read with getParcelableArray.
            val __selectedWallets : Array<DerivedWalletModel>?
            if (bundle.containsKey("selectedWallets")) {
                // getParcelableArray gives a Parcelable array, so each element is cast into a
                // typed DerivedWalletModel array; an element of another type throws
                // ClassCastException.
                val __array = bundle.getParcelableArray("selectedWallets")
                if (__array != null) {
                    __selectedWallets = Array(__array.size) { __array[it] as DerivedWalletModel }
                } else  {
                    // A key that is present but holds no array falls through to the null check
                    // below, which throws.
                    __selectedWallets = null
                }
                if (__selectedWallets == null) {
                    throw IllegalArgumentException("Argument \"selectedWallets\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedWallets\" is missing and does not have an android:defaultValue")
            }
            // By this point all three locals have passed their null checks, so the constructor
            // gets non-null values.
            return DerivedWalletEditNameFragmentArgs(__fromScreen, __wallet, __selectedWallets)
        }
    }
}
