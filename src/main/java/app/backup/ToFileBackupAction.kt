/*
 * Describes navigation to the file backup destination and carries the originating analytics screen
 * as a bundle argument under the key "fromScreen". The arguments getter builds a fresh Bundle on
 * each read. It picks Parcelable or Serializable storage by checking the screen type at runtime.
 * Equality and hash depend only on fromScreen, so two actions with the same screen compare equal.
 */
package app.backup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import java.io.Serializable

class ToFileBackupAction(
    val fromScreen: AnalyticsEvent.Screen
) : NavDirections {
    override val actionId: Int
        get() = R.id.toFileBackupFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java)) {
                result.putParcelable("fromScreen", this.fromScreen as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java)) {
                result.putSerializable("fromScreen", this.fromScreen as Serializable)
            } else {
                // Enum types go to the Serializable branch, because every Java enum is
                // Serializable; this throw covers types that implement neither.
                throw UnsupportedOperationException(AnalyticsEvent.Screen::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ToFileBackupAction

        return fromScreen == other.fromScreen
    }

    override fun hashCode(): Int {
        return fromScreen.hashCode()
    }

    override fun toString(): String {
        return "ToFileBackupFragment(fromScreen=$fromScreen)"
    }
}
