/*
 * Opens the avatar picker with a set of addresses and the currently selected one, and writes both
 * into the Bundle. toString prints the array's elements through contentToString rather than the
 * array's identity.
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.addressbook.AvatarAddressParam

class ToAvatarPickerDirections(
    val addresses: Array<AvatarAddressParam>,
    val selectedAddress: String?,
) : NavDirections {

    override val actionId: Int
        get() = R.id.toAvatarPicker

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // putParcelableArray takes an array of Parcelable, so AvatarAddressParam has to
            // implement Parcelable for this to compile. A null selectedAddress is stored under
            // "selected_address" as a null string.
            result.putParcelableArray("addresses", this.addresses)
            result.putString("selected_address", this.selectedAddress)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ToAvatarPickerDirections) return false
        if (addresses != other.addresses) return false
        if (selectedAddress != other.selectedAddress) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        // contentHashCode hashes the elements, so separate arrays holding equal elements give the
        // same value. A null selectedAddress adds 0 in the next step.
        result = 31 * result + addresses.contentHashCode()
        result = 31 * result + (selectedAddress?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ToAvatarPicker(addresses=${addresses.contentToString()}, " +
            "selectedAddress=$selectedAddress)"
    }
}
