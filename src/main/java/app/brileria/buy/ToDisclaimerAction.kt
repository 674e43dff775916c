/*
 * Navigation action to the disclaimer destination, carrying the buy arguments in a Bundle under
 * the key buyArgs.
 */
package app.brileria.buy

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.brileria.model.BuyDisclaimerArgs
import java.io.Serializable

data class ToDisclaimerAction(
    val buyArgs: BuyDisclaimerArgs,
) : NavDirections {
    override val actionId: Int
        get() = R.id.toDisclaimer

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a type that implements both interfaces is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(BuyDisclaimerArgs::class.java)) {
                result.putParcelable("buyArgs", buyArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BuyDisclaimerArgs::class.java)) {
                result.putSerializable("buyArgs", buyArgs as Serializable)
            } else {
                // A type with neither interface cannot go into the Bundle, so reading the
                // arguments throws.
                throw UnsupportedOperationException(
                    BuyDisclaimerArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun toString(): String {
        return "ToDisclaimer(buyArgs=$buyArgs)"
    }
}
