/*
 * Describes the navigation to the watch-only showcase dialog and carries its parameters as the
 * single argument. The arguments getter packs the params by their declared class and throws if the
 * class is neither Parcelable nor Serializable. Equality and hash delegate to the params alone.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.feature.showcase_watch_only.api.WatchOnlyDialogParams
import java.io.Serializable

internal class ToWatchOnlyShowcaseDirections(
    val params: WatchOnlyDialogParams
) : NavDirections {
    override val actionId: Int
        get() = R.id.toWatchOnlyShowcase

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The class check is per type, so if WatchOnlyDialogParams is an enum or a
            // Serializable class it takes the second branch on every call.
            if (Parcelable::class.java.isAssignableFrom(WatchOnlyDialogParams::class.java)) {
                result.putParcelable("params", params as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(WatchOnlyDialogParams::class.java)) {
                result.putSerializable("params", params as Serializable)
            } else {
                throw UnsupportedOperationException(
                    WatchOnlyDialogParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ToWatchOnlyShowcaseDirections

        // The two fields are compared directly, with the same result as the multi-step form used
        // in the other directions.
        return params == other.params
    }

    override fun hashCode(): Int {
        return params.hashCode()
    }

    override fun toString(): String = "ToWatchOnlyShowcase(params=$params)"
}
