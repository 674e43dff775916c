/*
 * Builds the editor's starting state and emits it to uiState. When the args carry a contactId, the
 * stored contact is loaded and emitted, with the preset address added if one was passed. Otherwise
 * a new contact is emitted, holding either the preset address or one blank address.
 */
package addressbook.create

import contactmodel.Contact
import app.contact.model.ContactAddress
import app.contact.model.ContactWithAddresses

private suspend fun EditContactViewModel.initDefaultState() {
    var contact: ContactWithAddresses? = null
    editContactArgs?.contactId?.let { contactId ->
        contact = addressBookRepository.getContactWithAddresses(contactId)
        contact?.let {
            editContactArgs?.address?.let { presetAddress ->
                val address = ContactAddress.create(
                    addressName = editContactArgs?.addressName.orEmpty(),
                    address = presetAddress
                )
                // The preset address goes ahead of the stored ones. For example, stored addresses
                // [A, B] with preset P give [P, A, B].
                val newAddressList = listOf(address) + it.addresses
                uiState.emit(it.copy(addresses = newAddressList))
            } ?: uiState.emit(it)
        }
    }
    // This branch runs both when no contactId was given and when the repository returned null for
    // it, so a missing stored contact falls back to a new one.
    if (contact == null) {
        editContactArgs?.address?.let { address ->
            contact = ContactWithAddresses(
                contact = Contact.create(),
                addresses = listOf(
                    ContactAddress.create(
                        addressName = editContactArgs?.addressName.orEmpty(),
                        address = address
                    )
                )
            )
            uiState.emit(contact!!)
        } ?: run {
            contact = ContactWithAddresses(
                contact = Contact.create(),
                addresses = listOf(ContactAddress.create())
            )
            uiState.emit(contact!!)
        }
    }
}
