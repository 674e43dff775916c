/*
 * Saves the edited contact form. The form becomes a Contact and a list of addresses that keeps
 * only valid Ethereum addresses. With a contactId the stored contact is upserted; otherwise
 * saveContact creates a new one. Navigation follows each save.
 */
package addressbook.create

import android.os.Looper
import contactform.AddressItem
import contactform.ContactForm
import contactmodel.Contact
import app.contact.model.ContactAddress
import app.common.ext.shortenAddress
import io.lanrerex.android.R
import app.nav2.NavEvent
import popup.PopupMessageConfig
import app.util4.AddressUtils

private suspend fun EditContactViewModel.onSave(
    contact: ContactForm,
    contactItems: List<AddressItem>
) {
    // When updateSaveState returns false, nothing is saved and no navigation happens.
    if (!updateSaveState(contact, contactItems)) return

    val saveContact = Contact(
        contactName = contact.contactName,
        note = contact.note,
        avatar = contact.avatar
    )
    val addresses = contactItems.mapNotNull { item ->
        val name = if (item.addressName.isBlank()) item.address.shortenAddress()
        else item.addressName

        ContactAddress(
            addressName = name,
            address = item.address,
            flagged = item.flagged
        ).apply {
            token = item.token
        }.run {
            // Rows whose address fails the Ethereum check become null and are dropped by
            // mapNotNull, so a form with only invalid rows ends up empty.
            if (AddressUtils.isValidEthereumAddress(address)) this
            else null
        }
    }
    // With no valid address left, nothing is written and the screen only navigates back.
    if (addresses.isEmpty()) {
        navigateBack()
        return
    }

    // A contactId means an existing contact. Its key is reused for the upsert, the address count
    // is tracked and a saved message is posted.
    editContactArgs?.contactId?.let {
        saveContact.key = it
        addressBookRepository.upsertContact(saveContact.trimmed(), addresses)
        trackAddressCount(saveContact, addresses)
        val message = application.getString(R.string.title_addressbook_contact_saved)
        postMessage(
            PopupMessageConfig(
                message = message,
                iconRes = R.id.bottomNavigationView,
                titleRes = -1
            )
        )
    } ?: saveContact(saveContact, addresses)

    // After saving, this pops back to popupTo when one is given; otherwise it calls navigateBack.
    editContactArgs?.popupTo?.let { popupTo ->
        val event = NavEvent.PopUpTo(popupTo, false)
        // Set directly on the main thread, otherwise post to it
        if (Looper.getMainLooper() == Looper.myLooper()) {
            navEvents.setValue(event)
        } else {
            navEvents.postValue(event)
        }
    } ?: navigateBack()
}
