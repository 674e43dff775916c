/*
 * Describes a navigation step to the payment-request destination, carrying RequestQrArguments
 * under the key "args". The action id names the destination, and each read of arguments builds a
 * new Bundle. Equality, hash and toString depend only on args, so equal args give equal actions.
 */
package receive

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.feature.receive.impl.request.RequestQrArguments
import java.io.Serializable

class ToPaymentRequestAction(
    val args: RequestQrArguments,
) : NavDirections {
    override val actionId: Int
        get() = R.id.toPaymentRequest

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on RequestQrArguments as a class, so the same branch is taken on
            // every call. Parcelable is preferred over Serializable, and a class that is neither
            // makes each read throw.
            if (Parcelable::class.java.isAssignableFrom(RequestQrArguments::class.java)) {
                result.putParcelable("args", this.args as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RequestQrArguments::class.java)) {
                result.putSerializable("args", this.args as Serializable)
            } else {
                throw UnsupportedOperationException(
                    RequestQrArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToPaymentRequestAction) return false
        if (args != other.args) return false
        return true
    }

    override fun hashCode(): Int {
        return args.hashCode()
    }

    override fun toString(): String {
        return "ToPaymentRequest(args=" + args + ")"
    }
}
