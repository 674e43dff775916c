/*
 * Wraps the buy disclaimer screen's required buyArgs argument and rebuilds it from a Bundle,
 * rejecting bundles where it is absent or null.
 */
package app.brileria.ui

import android.os.Bundle
import android.os.Parcelable
import app.assets.settings.containsKeyWithClassLoader
import app.navigation.args.NavArgs
import io.lanrerex.android.brileria.model.BuyDisclaimerArgs
import java.io.Serializable

data class BuyDisclaimerFragmentArgs(
    val buyArgs: BuyDisclaimerArgs
) : NavArgs {

    companion object {

        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun fromBundle(bundle: Bundle): BuyDisclaimerFragmentArgs {
            // A missing key fails first, before any type check or read.
            if (!bundle.containsKeyWithClassLoader(BuyDisclaimerFragmentArgs::class.java, "buyArgs")) {
                throw IllegalArgumentException("Required argument \"buyArgs\" is missing and does not have an android:defaultValue")
            }
            // BuyDisclaimerArgs must be Parcelable or Serializable to be stored in a Bundle;
            // otherwise reading is refused.
            if (!Parcelable::class.java.isAssignableFrom(BuyDisclaimerArgs::class.java) && 
                !Serializable::class.java.isAssignableFrom(BuyDisclaimerArgs::class.java)) {
                throw UnsupportedOperationException(BuyDisclaimerArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key present with a null value also fails, since buyArgs is non-null; a value of
            // another type would fail the cast.
            val buyArgs = bundle.get("buyArgs") as BuyDisclaimerArgs?
                ?: throw IllegalArgumentException("Argument \"buyArgs\" is marked as non-null but was passed a null value.")
            return BuyDisclaimerFragmentArgs(buyArgs)
        }
    }
}
