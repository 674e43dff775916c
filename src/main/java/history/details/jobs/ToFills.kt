/*
 * Holds navigation directions to the fills destination. The action id is R.id.toFills, and the
 * arguments bundle carries the HistoryLimitOrderFillsArguments under the key "args".
 */
package history.details.jobs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.feature.history.impl.details.fills.HistoryLimitOrderFillsArguments
import java.io.Serializable

  data class ToFills(val args: HistoryLimitOrderFillsArguments) : NavDirections {
    override val actionId: Int
      get() = io.lanrerex.android.R.id.toFills

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check looks at the declared class, not the instance. Parcelable is preferred over
        // Serializable, and a class that is neither makes reading arguments throw
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(HistoryLimitOrderFillsArguments::class.java)) {
          result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HistoryLimitOrderFillsArguments::class.java)) {
          result.putSerializable("args", this.args as Serializable)
        } else {
          throw UnsupportedOperationException(HistoryLimitOrderFillsArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
