/*
 * Navigation directions to the fusion confirmation destination that carry one SwapConfirmArgs
 * under the key "args". Apart from the action id and toString, they are built like the swap
 * confirmation directions.
 */
package app.swap2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.feature.swap.impl.confirmation.SwapConfirmArgs
import java.io.Serializable

class FusionConfirmAction(
    private val args: SwapConfirmArgs
) : NavDirections {
    override fun equals(other: Any?): Boolean {
        return this === other || other is FusionConfirmAction && args == other.args
    }

    override val actionId: Int
        get() = R.id.fusionConfirm

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, so changes made to a returned Bundle never
            // reach later reads.
            return Bundle().apply { 
                // The branch depends only on SwapConfirmArgs' declared type, so it is the same on
                // every call. Parcelable wins over Serializable when both apply.
                if (Parcelable::class.java.isAssignableFrom(SwapConfirmArgs::class.java)) {
                    putParcelable("args", args as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SwapConfirmArgs::class.java)) {
                    putSerializable("args", args as Serializable)
                } else {
                    // This is raised when arguments is read, not when the action is created.
                    throw UnsupportedOperationException(SwapConfirmArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }

    override fun hashCode() = args.hashCode()

    override fun toString() = "FusionConfirm(args=$args)"
}
