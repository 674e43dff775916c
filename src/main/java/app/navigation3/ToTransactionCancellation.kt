/*
 * Wraps BaseHistoryTxChangeArguments for the transaction cancellation action; it shares that
 * argument type and the args key with the speed-up direction, differing only in
 * R.id.toTransactionCancellation.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.feature.history.impl.confirmation.BaseHistoryTxChangeArguments
import java.io.Serializable

data class ToTransactionCancellation(
    val args: BaseHistoryTxChangeArguments,
) : NavDirections {

    override val actionId: Int
        get() = R.id.toTransactionCancellation

    override val arguments: Bundle
        get() = Bundle().apply {
            // An argument type that is neither Parcelable nor Serializable makes every read of
            // arguments throw UnsupportedOperationException, while the constructor itself does not
            // fail.
            when {
                Parcelable::class.java.isAssignableFrom(BaseHistoryTxChangeArguments::class.java) -> putParcelable("args", args as Parcelable)

                Serializable::class.java.isAssignableFrom(BaseHistoryTxChangeArguments::class.java) -> putSerializable("args", args as Serializable)

                else -> throw UnsupportedOperationException("${BaseHistoryTxChangeArguments::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
