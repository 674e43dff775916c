/*
 * Describes the navigation action to the file backup destination and packs the screen it was
 * opened from into the argument Bundle that the destination receives. The type test in arguments
 * checks the declared class of AnalyticsEvent.Screen, not the instance, so every call takes the
 * same branch. Equality and hash depend only on fromScreen, so two actions from the same screen
 * are interchangeable.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import java.io.Serializable

internal class ActionToFileBackupDirections(
    val fromScreen: AnalyticsEvent.Screen
) : NavDirections {

    override val actionId: Int
        get() = R.id.actionToFileBackupFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Java enums implement Serializable, so an enum Screen falls to the second branch.
            // Whichever branch matches, its cast cannot fail, because the class test has already
            // proved the type.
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

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ActionToFileBackupDirections

        if (fromScreen != other.fromScreen) return false

        return true
    }

    override fun hashCode(): Int {
        return fromScreen.hashCode()
    }

    override fun toString(): String = "ActionToFileBackupFragment(fromScreen=$fromScreen)"
}
