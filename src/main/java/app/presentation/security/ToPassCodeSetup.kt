/*
 * A navigation action to pass-code setup that carries the screen to open afterwards and a
 * back-button flag. Reading arguments builds a new Bundle each time.
 */
package app.presentation.security

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.presentation.base.NavDirectionsImpl
import java.io.Serializable

data class ToPassCodeSetup(val destNavDirections: NavDirectionsImpl?, val showBackButton: Boolean = false) :
    NavDirections {
    override val actionId = R.id.toPassCodeSetup
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is on the declared class NavDirectionsImpl, not on the instance, so the
            // same branch runs on every call. A null destNavDirections is still stored under the
            // key.
            if (Parcelable::class.java.isAssignableFrom(NavDirectionsImpl::class.java)) {
                result.putParcelable("destNavDirections", destNavDirections as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(NavDirectionsImpl::class.java)) {
                result.putSerializable("destNavDirections", destNavDirections as Serializable?)
            } else {
                // Reached only if NavDirectionsImpl is neither Parcelable nor Serializable, in
                // which case every read of arguments throws.
                throw UnsupportedOperationException(
                    NavDirectionsImpl::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putBoolean("showBackButton", showBackButton)
            return result
        }
}
