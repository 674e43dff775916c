package addressbook.create

import contactform.AddressItem
import contactform.ContactForm
import contactmodel.Contact
import app.contact.model.ContactAddress
import app.contact.model.ContactWithAddresses
import kotlinx.coroutines.delay

/**
 * Pushes the form's current values into uiState as a ContactWithAddresses, with no address
 * validation. It then waits 500 ms and posts popupTo to navigationEvent when it is non-null.
 */
private suspend fun EditContactViewModel.updateState(
    contact: ContactForm,
    items: List<AddressItem>,
    popupTo: Int?
) {
    val saveContact = Contact(
        contactName = contact.contactName,
        note = contact.note,
        avatar = contact.avatar
    )
    val addresses = items.map { item ->
        ContactAddress(
            addressName = if (item.addressName.isBlank()) "" else item.addressName,
            address = item.address,
            flagged = item.flagged
        ).apply {
            token = item.token
        }
    }
    uiState.emit(ContactWithAddresses(saveContact, addresses))
    // The pause holds back navigation for half a second after the new state is emitted.
    delay(500L)
    popupTo?.let { navigationEvent.postValue(it) }
}
