/*
 * Navigation directions to passcode setup that carry the next destination in the argument Bundle.
 * The value is stored under "destNavDirections". Equality and hash cover both fields, so two
 * instances with the same destination compare equal.
 */
package app.wallet.backup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.presentation.base.NavDirectionsImpl
import java.io.Serializable

public class ToPassCodeSetupDirections(
  public val destNavDirections: NavDirectionsImpl?,
) : NavDirections {
  /**
   * Always false, and it is written into every Bundle.
   */
  public val showBackButton: Boolean = false

  public override val actionId: Int
    get() = R.id.toPassCodeSetup

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Picks the Bundle writer by whether NavDirectionsImpl is Parcelable or Serializable, and
      // throws if it is neither. A null destination is stored as null.
      if (Parcelable::class.java.isAssignableFrom(NavDirectionsImpl::class.java)) {
        result.putParcelable("destNavDirections", this.destNavDirections as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(NavDirectionsImpl::class.java)) {
        result.putSerializable("destNavDirections", this.destNavDirections as Serializable?)
      } else {
        throw UnsupportedOperationException(NavDirectionsImpl::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("showBackButton", this.showBackButton)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is ToPassCodeSetupDirections) return false
    if (destNavDirections != other.destNavDirections) return false
    if (showBackButton != other.showBackButton) return false
    return true
  }

  /**
   * Hashes the same two fields that equals compares, with a null destination counted as 0, which
   * keeps it consistent with equals.
   */
  public override fun hashCode(): Int {
    var result = destNavDirections?.hashCode() ?: 0
    result = 31 * result + showBackButton.hashCode()
    return result
  }

  public override fun toString(): String =
      "ToPassCodeSetup(destNavDirections=$destNavDirections, showBackButton=$showBackButton)"
}
