package app.settings7

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import java.io.Serializable

class ActionToBackupDialog(val fromScreen: AnalyticsEvent.Screen) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The argument goes in as Parcelable first, then Serializable; a screen type that is
            // neither throws instead of being left out of the bundle.
            if (Parcelable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java)) {
                result.putParcelable("fromScreen", fromScreen as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java)) {
                result.putSerializable("fromScreen", fromScreen as Serializable)
            } else {
                throw UnsupportedOperationException(
                    AnalyticsEvent.Screen::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override val actionId: Int
        get() = R.id.action_to_backupDialog

    /**
     * Two directions are equal when their screens are equal, so navigation can treat repeated
     * actions to the same screen as the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToBackupDialog) return false
        if (fromScreen != other.fromScreen) return false

        return true
    }

    /**
     * Built only from fromScreen so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return fromScreen.hashCode()
    }

    override fun toString(): String {
        return "ActionToBackupDialog(fromScreen=$fromScreen)"
    }
}
