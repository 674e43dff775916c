/*
 * Navigation directions to R.id.toDerivationPicker, carrying the screen the user came from under
 * the key "fromScreen".
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import java.io.Serializable

data class ToDerivationPicker(val fromScreen: AnalyticsEvent.Screen) : NavDirections {
    override val actionId: Int get() = R.id.toDerivationPicker

    override val arguments: Bundle get() =
        Bundle().apply {
            // The check is on the declared class, not the instance. Parcelable is tried first, so
            // a type implementing both is stored as Parcelable, and each read builds a fresh
            // Bundle.
            when {
                Parcelable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java) ->
                    putParcelable("fromScreen", fromScreen as Parcelable)
                Serializable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java) ->
                    putSerializable("fromScreen", fromScreen)
                else -> throw UnsupportedOperationException(AnalyticsEvent.Screen::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
