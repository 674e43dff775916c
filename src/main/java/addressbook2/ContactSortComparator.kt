package addressbook2

import app.contact.model.ContactWithAddresses

/**
 * Orders contacts by name, ignoring case.
 */
class ContactSortComparator : Comparator<ContactWithAddresses> {
    override fun compare(first: ContactWithAddresses, second: ContactWithAddresses): Int =
        first.contact.contactName.compareTo(second.contact.contactName, ignoreCase = true)
}
