/*
 * Turns contacts with their addresses into UI list rows in one of two shapes chosen by the
 * ContactSource, and splits a count of seconds into hours, minutes and seconds. The contact source
 * yields one row per contact sorted by name, while the wallet source yields one row per address in
 * input order.
 */
package app.util4

import android.app.Application
import app.contact.model.ContactWithAddresses
import app.counters.NullableRangeSource
import contacts.ui.ContactSource
import contacts.ui.UIContactListItem
import io.lanrerex.android.domain.addressbook.impl.models.UIContactWalletListItem

object ContactListMapper {

    var resolver : NullableRangeSource? = null

    fun mapEntities(context: Application, source: ContactSource, entities : List<ContactWithAddresses>): List<Any> {
        return when(source){
            ContactSource.CONTACT -> {
                entities.map { entity ->
                    val contact = entity.contact
                    val addresses = entity.addresses

                    // A contact with no addresses still gets a row, with an address count of 0 and
                    // empty address fields.
                    val firstCA = addresses.firstOrNull()
                    val size = addresses.size

                    // Rows are sorted by contactName after mapping, so the input order is not
                    // kept.
                    UIContactListItem(
                        addressCount = size,
                        backgroundColor = AddressColor.colorFromAddress(firstCA?.address ?: ""),
                        contactId = contact.key,
                        contactName = contact.contactName,
                        defaultAddress = contact.avatar.label,
                        firstAddress = firstCA?.address ?: "",
                        firstAddressName = firstCA?.addressName ?: ""
                    )
                }.sortedBy { it.contactName }
            }
            ContactSource.CONTACT_WALLET -> {
                // flatMap drops contacts without addresses and keeps input order; for example two
                // contacts with 2 and 3 addresses give 5 rows.
                entities.flatMap { entity ->
                    val contact = entity.contact
                    val addresses = entity.addresses

                    // The default label falls back to the contact's first address when its avatar
                    // label is null.
                    addresses.map { address ->
                        UIContactWalletListItem(
                            address.addressName,
                            contact.contactName,
                            null,
                            address.address,
                            address.flagged,
                            contact.avatar.label ?: addresses.firstOrNull()?.address,
                            contact.key,
                            address.token
                        )
                    }
                }
            }
        }
    }

    /**
     * Whole hours, then the minutes left over, then the seconds left over: 3725 gives 1, 2 and 5.
     */
    fun formatDuration(totalSeconds: Int): String {
        val hours   = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        // The hours branch is taken whenever hours is positive, even when minutes is zero, so 3605
        // still passes all three values 1, 0 and 5.
        return if (hours > 0) {
            "".format(hours, minutes, seconds)
        } else if (minutes > 0) {
            "".format(minutes, seconds)
        } else {
            "".format(seconds)
        }
    }
}
