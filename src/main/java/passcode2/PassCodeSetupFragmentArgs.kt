/*
 * Holds the three navigation arguments of the passcode setup screen and rebuilds them from a
 * Bundle. fromBundle reads each key on its own, uses null or false when a key is absent, and
 * passes the results to the constructor in declaration order. equals, hashCode and toString all
 * cover the same three fields, so two argument objects rebuilt from equal bundle values compare
 * equal.
 */
package passcode2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.lanrerex.android.presentation.base.NavDirectionsImpl
import java.io.Serializable

class PassCodeSetupFragmentArgs(
  val destNavDirections: NavDirectionsImpl? = null,
  val showBackButton: Boolean = false,
  val isPinChanging: Boolean = false,
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as PassCodeSetupFragmentArgs

    if (destNavDirections != other.destNavDirections) return false
    if (showBackButton != other.showBackButton) return false
    if (isPinChanging != other.isPinChanging) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = destNavDirections?.hashCode() ?: 0
    // For a null destination with both flags false this gives 0, then 31 * 0 + 1237 = 1237, then
    // 31 * 1237 + 1237 = 39584.
    result = 31 * result + showBackButton.hashCode()
    result = 31 * result + isPinChanging.hashCode()
    return result
  }

  public override fun toString(): String =
      "PassCodeSetupFragmentArgs(destNavDirections=$destNavDirections, " +
      "showBackButton=$showBackButton, isPinChanging=$isPinChanging)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PassCodeSetupFragmentArgs {
      // Set before any read so that a stored Parcelable or Serializable destination is loaded with
      // this class's loader.
      bundle.setClassLoader(PassCodeSetupFragmentArgs::class.java.classLoader)
      val __destNavDirections : NavDirectionsImpl?
      if (bundle.containsKey("destNavDirections")) {
        // Tests the declared class, not the stored value, so the outcome is the same on every
        // call.
        if (Parcelable::class.java.isAssignableFrom(NavDirectionsImpl::class.java) ||
            Serializable::class.java.isAssignableFrom(NavDirectionsImpl::class.java)) {
          // A key that is present but holds null also gives null here.
          __destNavDirections = bundle.get("destNavDirections") as NavDirectionsImpl?
        } else {
          throw UnsupportedOperationException(NavDirectionsImpl::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __destNavDirections = null
      }
      val __showBackButton : Boolean
      if (bundle.containsKey("showBackButton")) {
        __showBackButton = bundle.getBoolean("showBackButton")
      } else {
        __showBackButton = false
      }
      val __isPinChanging : Boolean
      if (bundle.containsKey("isPinChanging")) {
        __isPinChanging = bundle.getBoolean("isPinChanging")
      } else {
        __isPinChanging = false
      }
      return PassCodeSetupFragmentArgs(__destNavDirections, __showBackButton, __isPinChanging)
    }
  }
}
