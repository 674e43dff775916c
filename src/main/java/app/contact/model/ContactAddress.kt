/*
 * Holds a named address with a flag and timestamp; the factory gives each new instance a random
 * token, which the constructor alone leaves at 0.
 */
package app.contact.model

import java.util.Random

class ContactAddress(
    val addressName: String,
    val address: String,
    val flagged: Boolean = false,
    var timestamp: Long = 0
) {
    var token: Long = 0

    object ContactAddressFactory {
        fun create(
            addressName: String = "",
            address: String = ""
        ): ContactAddress {
            val newContactAddress = ContactAddress(addressName, address)
            newContactAddress.token = Random().nextLong()
            return newContactAddress
        }
    }
}
