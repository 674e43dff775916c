/*
 * Describes the navigation to the QuabeMex destination, carrying one QuabeMexArguments value under
 * the key "args". This class is public, unlike most directions in this package, so code outside
 * the module can build it. The argument is packed by its declared class and must be Parcelable or
 * Serializable, otherwise reading arguments throws.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.presentation.ui.quabemex.QuabeMexArguments
import java.io.Serializable

class ToQuabeMexDirections(
    val args: QuabeMexArguments
) : NavDirections {
    override val actionId: Int
        get() = R.id.toQuabeMex

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The test checks the argument class once per call. For a given build the outcome is
            // always the same, so a throw here would happen on every navigation attempt.
            if (Parcelable::class.java.isAssignableFrom(QuabeMexArguments::class.java)) {
                result.putParcelable("args", args as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(QuabeMexArguments::class.java)) {
                result.putSerializable("args", args as Serializable)
            } else {
                throw UnsupportedOperationException(
                    QuabeMexArguments::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ToQuabeMexDirections

        if (args != other.args) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash comes only from args, so QuabeMexArguments must itself supply matching equals
        // and hashCode for two actions to compare equal.
        return args.hashCode()
    }

    override fun toString(): String = "ToQuabeMex(args=$args)"
}
