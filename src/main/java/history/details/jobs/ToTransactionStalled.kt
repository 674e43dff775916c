/*
 * Holds navigation directions to the stalled-transaction destination. The action id is
 * R.id.toTransactionStalled, and the arguments bundle carries the TransactionStalledArguments
 * under "args".
 */
package history.details.jobs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.feature.history.impl.details.stalled.TransactionStalledArguments
import java.io.Serializable

  data class ToTransactionStalled(
    val args: TransactionStalledArguments
  ) : NavDirections {
    override val actionId: Int
      get() = io.lanrerex.android.R.id.toTransactionStalled

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable wins if the class implements both interfaces. If it implements neither, each
        // read of arguments throws UnsupportedOperationException instead of returning a bundle.
        if (Parcelable::class.java.isAssignableFrom(TransactionStalledArguments::class.java)) {
          result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransactionStalledArguments::class.java)) {
          result.putSerializable("args", this.args as Serializable)
        } else {
          throw UnsupportedOperationException(TransactionStalledArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
