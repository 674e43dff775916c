/*
 * Navigation directions to the period picker, carrying the screen argument under the "screen" key.
 * The arguments getter checks at runtime whether Screen is Parcelable or Serializable and puts it
 * into the bundle accordingly. Equality compares the screen by identity, and the hash comes from
 * the screen's own hashCode.
 */
package app.filters

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent.Screen
import java.io.Serializable

class ToPeriodPickerDirections(
    val screen: Screen,
) : NavDirections {

    override val actionId: Int
        get() = R.id.toPeriodPicker

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked before Serializable, so a type implementing both is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(Screen::class.java)) {
                result.putParcelable("screen", this.screen as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Screen::class.java)) {
                result.putSerializable("screen", this.screen as Serializable)
            } else {
                // Reached only when Screen implements neither interface, so building the arguments
                // fails.
                throw UnsupportedOperationException(Screen::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }

    override fun hashCode(): Int {
        return this.screen.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ToPeriodPickerDirections) {
            return false
        } else {
            // Uses reference identity rather than equals on the screen values.
            return this.screen === other.screen
        }
    }

    override fun toString(): String {
        return "ToPeriodPicker(screen=${this.screen})"
    }

}
