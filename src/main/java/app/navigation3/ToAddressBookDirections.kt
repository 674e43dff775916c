/*
 * Describes a navigation to the address-book destination. actionId selects the action, and
 * arguments packs the optional params into a Bundle under the key "args". The class holds only
 * that one value, so equals, hashCode and toString all derive from it, and instances with equal
 * params compare equal.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.addressbook.book.AddressBookParams
import java.io.Serializable

class ToAddressBookDirections(
    val params: AddressBookParams?,
) : NavDirections {

    override val actionId: Int
        get() = R.id.toAddressBook

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the declared class, not on the instance, so every call takes
            // the same branch. Parcelable is tried first, so a type implementing both interfaces
            // is written with putParcelable. A null params passes the nullable cast and is stored
            // as a null entry.
            if (Parcelable::class.java.isAssignableFrom(AddressBookParams::class.java)) {
                result.putParcelable(
                    "args", this.params as Parcelable?
                )
            } else if (Serializable::class.java.isAssignableFrom(AddressBookParams::class.java)) {
                result.putSerializable(
                    "args", this.params as Serializable?
                )
            } else {
                throw UnsupportedOperationException(
                    AddressBookParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ToAddressBookDirections) return false
        if (params != other.params) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (params?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ToAddressBook(args=$params)"
    }
}
