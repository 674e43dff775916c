package io.lanrerex.android.addressbook.create

import addressbook.create.EditContactViewModel
import contacts.ui.UIEditableAddressListItem as AddressItem
import java.util.Random

/**
 * Appends an empty address entry with a random id to the contact being edited.
 */
class AddAddressClickedAdapter(
    private val receiver: EditContactViewModel,
) : () -> Unit {

    override fun invoke() {
        // Nothing is added when either addresses or contactData has no value yet.
        receiver.addresses.value?.let {
            receiver.contactData.value?.let { contact ->
                val list = it.toMutableList()
                // The random Long id tells apart several blank entries added in one edit.
                list.add(AddressItem("", "", false, false, false, Random().nextLong()))
                receiver.updateState(contact, list)
            }
        }
    }
}
