/*
 * Navigates to pass-code setup, optionally carrying a further NavDirectionsImpl and a back-button
 * flag. Both parameters have defaults, so ToPassCodeSetupDirections() passes null and false. The
 * nested directions object is written as Parcelable or Serializable, and equals and hashCode
 * compare both fields.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.presentation.base.NavDirectionsImpl
import java.io.Serializable

class ToPassCodeSetupDirections(
    val destNavDirections: NavDirectionsImpl? = null,
    val showBackButton: Boolean = false,
) : NavDirections {

    override val actionId: Int
        get() = R.id.toPassCodeSetup

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // There is no throwing else branch here: if NavDirectionsImpl implements neither
            // interface, the key "destNavDirections" is absent from the Bundle. A null value
            // passes the nullable cast and is stored as a null entry.
            if (Parcelable::class.java.isAssignableFrom(NavDirectionsImpl::class.java)) {
                result.putParcelable(
                    "destNavDirections", this.destNavDirections as Parcelable?,
                )
            } else if (Serializable::class.java.isAssignableFrom(NavDirectionsImpl::class.java)) {
                result.putSerializable(
                    "destNavDirections", this.destNavDirections as Serializable?,
                )
            }
            result.putBoolean("showBackButton", this.showBackButton)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ToPassCodeSetupDirections) return false
        if (destNavDirections != other.destNavDirections) return false
        if (showBackButton != other.showBackButton) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (destNavDirections?.hashCode() ?: 0)
        // For the default instance, the first step gives 31 * 0 + 0 = 0, and this step gives 31 *
        // 0 + false.hashCode() = 1237.
        result = 31 * result + showBackButton.hashCode()
        return result
    }

    override fun toString(): String {
        return "ToPassCodeSetup(destNavDirections=$destNavDirections, " +
            "showBackButton=$showBackButton)"
    }
}
