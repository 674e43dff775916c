/*
 * Wraps a flow of contact lists: each element goes through the repository's sortItems, then the
 * whole list is reordered with ContactSortComparator and emitted.
 */
package addressbook2

import app.contact.model.ContactWithAddresses
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContactsFlow(
    private val upstream: Flow<List<ContactWithAddresses>>,
    private val repository: AddressBookRepositoryImpl,
) : Flow<List<ContactWithAddresses>> {
    override suspend fun collect(collector: FlowCollector<List<ContactWithAddresses>>) {
        // Each upstream list yields a new sorted list, and an empty list is emitted as an empty
        // list.
        upstream.collect { contacts ->
            collector.emit(contacts.map { repository.sortItems(it) }.sortedWith(ContactSortComparator()))
        }
    }
}
