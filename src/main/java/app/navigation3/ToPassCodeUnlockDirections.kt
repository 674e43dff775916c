/*
 * Navigates to pass-code unlock with seven settings that all have defaults, so callers name only
 * the ones they change. The optional NavDirectionsImpl is written as Parcelable or Serializable.
 * The strings and flags go in under keys equal to their property names, and null strings are
 * stored as null entries. equals, hashCode and toString cover every property, so directions
 * differing in any one setting are distinct.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.presentation.base.NavDirectionsImpl
import java.io.Serializable

class ToPassCodeUnlockDirections(
    val destNavDirections: NavDirectionsImpl? = null,
    val customTitleText: String? = null,
    val customBiometricText: String? = null,
    val closeAppOnBack: Boolean = false,
    val hideKeyboardOnHide: Boolean = true,
    val onlyPassCode: Boolean = false,
    val requestCode: String? = null,
) : NavDirections {

    override val actionId: Int
        get() = R.id.toPassCodeUnlock

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // As in the setup directions, nothing is thrown when NavDirectionsImpl implements
            // neither interface; the key is then left out. Parcelable is checked before
            // Serializable.
            if (Parcelable::class.java.isAssignableFrom(NavDirectionsImpl::class.java)) {
                result.putParcelable(
                    "destNavDirections", this.destNavDirections as Parcelable?,
                )
            } else if (Serializable::class.java.isAssignableFrom(NavDirectionsImpl::class.java)) {
                result.putSerializable(
                    "destNavDirections", this.destNavDirections as Serializable?,
                )
            }
            result.putString("customTitleText", this.customTitleText)
            result.putString("customBiometricText", this.customBiometricText)
            result.putBoolean("closeAppOnBack", this.closeAppOnBack)
            result.putBoolean("hideKeyboardOnHide", this.hideKeyboardOnHide)
            result.putBoolean("onlyPassCode", this.onlyPassCode)
            result.putString("requestCode", this.requestCode)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ToPassCodeUnlockDirections) return false
        if (destNavDirections != other.destNavDirections) return false
        if (customTitleText != other.customTitleText) return false
        if (customBiometricText != other.customBiometricText) return false
        if (closeAppOnBack != other.closeAppOnBack) return false
        if (hideKeyboardOnHide != other.hideKeyboardOnHide) return false
        if (onlyPassCode != other.onlyPassCode) return false
        if (requestCode != other.requestCode) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        // Each step multiplies the running total by 31 before adding the next field, so field
        // position matters. Swapping the values of customTitleText and customBiometricText
        // generally changes the hash even though the same values are present. A null string adds
        // 0.
        result = 31 * result + (destNavDirections?.hashCode() ?: 0)
        result = 31 * result + (customTitleText?.hashCode() ?: 0)
        result = 31 * result + (customBiometricText?.hashCode() ?: 0)
        result = 31 * result + closeAppOnBack.hashCode()
        result = 31 * result + hideKeyboardOnHide.hashCode()
        result = 31 * result + onlyPassCode.hashCode()
        result = 31 * result + (requestCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ToPassCodeUnlock(destNavDirections=$destNavDirections, " +
            "customTitleText=$customTitleText, customBiometricText=$customBiometricText, " +
            "closeAppOnBack=$closeAppOnBack, hideKeyboardOnHide=$hideKeyboardOnHide, " +
            "onlyPassCode=$onlyPassCode, requestCode=$requestCode)"
    }
}
