/*
 * Navigates to the ledger-state destination and passes only the screen it came from, under the key
 * "fromScreen". The arguments getter writes that value through the same Parcelable-or-Serializable
 * choice. Equality and hashing depend on that one value alone.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import java.io.Serializable

class ToLedgerStateDirections(
    val fromScreen: AnalyticsEvent.Screen,
) : NavDirections {

    override val actionId: Int
        get() = R.id.toLedgerState

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch depends on the class, not the instance, so it is fixed for the whole run.
            // A class implementing both interfaces is written with putParcelable. If the class
            // implements neither, every access to arguments throws.
            if (Parcelable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java)) {
                result.putParcelable(
                    "fromScreen", this.fromScreen as Parcelable
                )
            } else if (Serializable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java)) {
                result.putSerializable(
                    "fromScreen", this.fromScreen as Serializable
                )
            } else {
                throw UnsupportedOperationException(
                    AnalyticsEvent.Screen::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ToLedgerStateDirections) return false
        if (fromScreen != other.fromScreen) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        // Because result starts at 0, the hash is exactly fromScreen.hashCode().
        result = 31 * result + fromScreen.hashCode()
        return result
    }

    override fun toString(): String {
        return "ToLedgerState(fromScreen=$fromScreen)"
    }
}
