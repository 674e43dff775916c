/*
 * Pairs a contact with its addresses and an optional selected index.
 */
package app.contact.model

data class ContactWithAddresses(
    val contact: Contact,
    val addresses: List<ContactAddress>,
    val selectedAddressIndex: Int? = null
)
