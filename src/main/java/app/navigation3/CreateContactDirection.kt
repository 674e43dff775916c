/*
 * Describes a navigation action to R.id.toCreateContact that carries a single
 * NewAddressToContactParams value. Each read of arguments builds a new Bundle with that value
 * under the key "params". Equality, hashing and the text form all come from params alone, so two
 * instances with equal params are interchangeable.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.addressbook.address_contact.NewAddressToContactParams
import java.io.Serializable

class CreateContactDirection(
    val params: NewAddressToContactParams
) : NavDirections {
    override val actionId = R.id.toCreateContact

    /**
     * The Parcelable or Serializable test checks the declared class, not the runtime instance, so
     * the same branch runs on every call. If the class fits neither interface, the exception is
     * thrown when arguments is read, not when the object is built.
     */
    override val arguments get() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(NewAddressToContactParams::class.java)) {
            putParcelable("params", this@CreateContactDirection.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewAddressToContactParams::class.java)) {
            putSerializable("params", this@CreateContactDirection.params as Serializable)
        } else {
            throw UnsupportedOperationException(NewAddressToContactParams::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateContactDirection) return false
        if (this.params != other.params) return false
        return true
    }

    override fun hashCode(): Int {
        return params.hashCode()
    }

    override fun toString(): String {
        return "ToCreateContact(params=$params)"
    }
}
