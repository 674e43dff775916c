/*
 * Navigation action to the passcode setup screen, carrying an optional follow-up NavDirectionsImpl
 * and two flags. arguments builds a new Bundle on each read. destNavDirections is stored as
 * Parcelable or Serializable depending on which interface NavDirectionsImpl implements, with
 * Parcelable checked first, and is left out if it implements neither. Both flags are always
 * written.
 */
package app.passcode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.presentation.base.NavDirectionsImpl
import java.io.Serializable

data class PasscodeSetupArgs(
  val destNavDirections: NavDirectionsImpl? = null,
  val showBackButton: Boolean = false,
  val isPinChanging: Boolean = false
) : NavDirections {
  override val actionId: Int = R.id.action_to_passcodeSetup
  override val arguments: Bundle get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(NavDirectionsImpl::class.java)) {
      result.putParcelable("destNavDirections", this.destNavDirections as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NavDirectionsImpl::class.java)) {
      result.putSerializable("destNavDirections", this.destNavDirections as Serializable?)
    }

    result.putBoolean("showBackButton", this.showBackButton)
    result.putBoolean("isPinChanging", this.isPinChanging)
    return result
  }

  override fun toString(): String =
    "ActionToPasscodeSetup(destNavDirections=$destNavDirections, showBackButton=$showBackButton, isPinChanging=$isPinChanging)"
}
