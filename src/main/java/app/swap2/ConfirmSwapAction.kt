/*
 * Navigation directions to the swap confirmation destination that carry one SwapConfirmArgs under
 * the key "args". Equality and hash code depend on the args alone, so two actions built from equal
 * args compare equal.
 */
package app.swap2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.feature.swap.impl.confirmation.SwapConfirmArgs
import java.io.Serializable

class ConfirmSwapAction(
    private val args: SwapConfirmArgs
) : NavDirections {
    override fun equals(other: Any?): Boolean {
        return this === other || other is ConfirmSwapAction && args == other.args
    }

    override val actionId: Int
        get() = R.id.confirmSwap

    override val arguments: Bundle
        get() {
            // A fresh Bundle is built on every read of arguments.
            return Bundle().apply { 
                // The check tests the declared class, not the instance, so every call takes the
                // same branch. Parcelable is chosen when both interfaces apply.
                if (Parcelable::class.java.isAssignableFrom(SwapConfirmArgs::class.java)) {
                    putParcelable("args", args as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SwapConfirmArgs::class.java)) {
                    putSerializable("args", args as Serializable)
                } else {
                    // This is thrown only when arguments is read, never at construction.
                    throw UnsupportedOperationException(SwapConfirmArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }

    override fun hashCode() = args.hashCode()

    override fun toString() = "ConfirmSwap(args=$args)"
}
