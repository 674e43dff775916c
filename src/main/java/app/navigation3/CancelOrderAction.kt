/*
 * Navigation action for the cancel-order destination that wraps one BaseHistoryTxChangeArguments.
 * The getter decides how to store it under "args" each time arguments is read, based on the
 * interfaces that class declares.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R.id as IdRes
import io.lanrerex.android.feature.history.impl.confirmation.BaseHistoryTxChangeArguments
import java.io.Serializable

data class CancelOrderAction(val args: BaseHistoryTxChangeArguments) : NavDirections {
    override val actionId: Int = IdRes.toCancelOrder

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The test runs on the declared class, so every instance, subclasses included, takes
            // the same branch, and the cast on the next line matches that branch.
            if (Parcelable::class.java.isAssignableFrom(BaseHistoryTxChangeArguments::class.java)) {
                result.putParcelable("args", this.args as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BaseHistoryTxChangeArguments::class.java)) {
                result.putSerializable("args", this.args as Serializable)
            } else {
                // Thrown only when the class is neither Parcelable nor Serializable. Navigation
                // then fails at the point the bundle is requested.
                throw UnsupportedOperationException(BaseHistoryTxChangeArguments::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String = "ToCancelOrder(args=$args)"
}
