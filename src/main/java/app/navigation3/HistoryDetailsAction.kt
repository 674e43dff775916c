/*
 * Navigation action that opens history details with one HistoryDetailsArguments object. The
 * arguments getter stores it under "args" in a freshly created Bundle, using whichever of
 * Parcelable or Serializable the class implements.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R.id as IdRes
import io.lanrerex.android.feature.history.impl.details.HistoryDetailsArguments
import java.io.Serializable

data class HistoryDetailsAction(val args: HistoryDetailsArguments) : NavDirections {
    override val actionId: Int = IdRes.toHistoryDetails

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The decision depends only on the compile-time class, so it gives the same answer on
            // every call for every instance.
            if (Parcelable::class.java.isAssignableFrom(HistoryDetailsArguments::class.java)) {
                result.putParcelable("args", this.args as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(HistoryDetailsArguments::class.java)) {
                result.putSerializable("args", this.args as Serializable)
            } else {
                // Enums fall under Serializable above. Any other type that is neither parcelable
                // nor serializable makes reading arguments throw.
                throw UnsupportedOperationException(HistoryDetailsArguments::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String = "ToHistoryDetails(args=$args)"
}
