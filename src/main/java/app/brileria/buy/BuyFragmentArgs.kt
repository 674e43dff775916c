/*
 * Reads the required, non-null crypto model out of a navigation Bundle and wraps it as typed
 * arguments for the buy screen, throwing when the key is absent, the value is null or the type
 * cannot be stored in a Bundle.
 */
package app.brileria.buy

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.lanrerex.android.brileria.model.BuyCryptoModel
import java.io.Serializable

data class BuyFragmentArgs(
    val crypto: BuyCryptoModel,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BuyFragmentArgs {
            // The app's class loader is set so the stored model's class can be found when the
            // Bundle is read.
            bundle.setClassLoader(BuyFragmentArgs::class.java.classLoader)
            val __crypto: BuyCryptoModel?
            if (bundle.containsKey("crypto")) {
                // The type check is made at run time, so a model that is neither Parcelable nor
                // Serializable fails here and not at compile time.
                if (Parcelable::class.java.isAssignableFrom(BuyCryptoModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(BuyCryptoModel::class.java)
                ) {
                    __crypto = bundle.get("crypto") as BuyCryptoModel?
                } else {
                    throw UnsupportedOperationException(
                        BuyCryptoModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"crypto\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null still fails.
            if (__crypto == null) {
                throw IllegalArgumentException("Argument \"crypto\" is marked as non-null but was passed a null value.")
            }
            return BuyFragmentArgs(__crypto)
        }
    }
}
