/*
 * Wraps BaseHistoryTxChangeArguments for the transaction speed-up action, built the same way as
 * the cancellation direction but targeting R.id.toTransactionSpeedUp.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.feature.history.impl.confirmation.BaseHistoryTxChangeArguments
import java.io.Serializable

data class ToTransactionSpeedUp(
    val args: BaseHistoryTxChangeArguments,
) : NavDirections {

    override val actionId: Int
        get() = R.id.toTransactionSpeedUp

    /**
     * Each read builds a new Bundle, so changes made to one returned Bundle do not carry over to
     * the next navigation.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            when {
                Parcelable::class.java.isAssignableFrom(BaseHistoryTxChangeArguments::class.java) -> putParcelable("args", args as Parcelable)

                Serializable::class.java.isAssignableFrom(BaseHistoryTxChangeArguments::class.java) -> putSerializable("args", args as Serializable)

                else -> throw UnsupportedOperationException("${BaseHistoryTxChangeArguments::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
