/*
 * Navigation action to the SoldeMex destination that puts its arguments in a Bundle under the key
 * args.
 */
package app.brileria.buy

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.brileria.model.SoldeMexArgs
import java.io.Serializable

data class ToSoldeMexAction(
    val args: SoldeMexArgs,
) : NavDirections {
    override val actionId: Int
        get() = R.id.toSoldeMex

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // When the type implements both interfaces, Parcelable wins.
            if (Parcelable::class.java.isAssignableFrom(SoldeMexArgs::class.java)) {
                result.putParcelable("args", args as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SoldeMexArgs::class.java)) {
                result.putSerializable("args", args as Serializable)
            } else {
                // Reading the arguments throws if the type implements neither interface, since the
                // Bundle could not hold it.
                throw UnsupportedOperationException(
                    SoldeMexArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun toString(): String {
        return "ToSoldeMex(args=$args)"
    }
}
