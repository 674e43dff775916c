/*
 * Describes a navigation to the ledger connection screen: the action id R.id.toConnectLedger plus
 * a Bundle holding the nullable address and the analytics screen the user came from.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import java.io.Serializable

data class ToConnectLedger(
    val fromScreen: AnalyticsEvent.Screen,
    val address: String?,
) : NavDirections {

    override val actionId: Int
        get() = R.id.toConnectLedger

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("address", address)
            when {
                // Parcelable is checked before Serializable, so a Screen type implementing both is
                // stored as Parcelable and must be read back that way.
                Parcelable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java) -> putParcelable("fromScreen", fromScreen as Parcelable)

                Serializable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java) -> putSerializable("fromScreen", fromScreen)

                else -> throw UnsupportedOperationException("${AnalyticsEvent.Screen::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
