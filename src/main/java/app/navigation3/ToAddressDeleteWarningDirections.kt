/*
 * Carries the id, address text and name of an address to the delete-warning destination as Bundle
 * entries. equals and hashCode compare all three fields, so two directions built for the same
 * entry are interchangeable.
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

class ToAddressDeleteWarningDirections(
    val addressId: Long,
    val address: String,
    val name: String,
) : NavDirections {

    override val actionId: Int
        get() = R.id.toAddressDeleteWarning

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The keys are "address_id", "address" and "name". The snake_case key for addressId
            // differs from the property name, so a reader must use that exact string.
            result.putLong("address_id", this.addressId)
            result.putString("address", this.address)
            result.putString("name", this.name)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ToAddressDeleteWarningDirections) return false
        if (addressId != other.addressId) return false
        if (address != other.address) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + addressId.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "ToAddressDeleteWarning(addressId=$addressId, address=$address, name=$name)"
    }
}
