/*
 * Sends the analytics screen the user came from to the restore wallet screen through
 * R.id.toRestoreWallet, under key fromScreen.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import java.io.Serializable

data class ToRestoreWallet(
    val fromScreen: AnalyticsEvent.Screen,
) : NavDirections {

    override val actionId: Int
        get() = R.id.toRestoreWallet

    override val arguments: Bundle
        get() = Bundle().apply {
            when {
                Parcelable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java) -> putParcelable("fromScreen", fromScreen as Parcelable)

                // fromScreen needs no cast here because AnalyticsEvent.Screen is statically a
                // Serializable type, so one of the two put branches always applies.
                Serializable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java) -> putSerializable("fromScreen", fromScreen)

                else -> throw UnsupportedOperationException("${AnalyticsEvent.Screen::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
