/*
 * Wraps a flow of single contacts so that each emitted contact goes through the repository's
 * sortItems before the collector receives it, lazily and once per upstream emission.
 */
package addressbook2

import app.contact.model.ContactWithAddresses
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContactFlow(
    private val upstream: Flow<ContactWithAddresses>,
    private val repository: AddressBookRepositoryImpl,
) : Flow<ContactWithAddresses> {
    override suspend fun collect(collector: FlowCollector<ContactWithAddresses>) {
        upstream.collect {
            collector.emit(repository.sortItems(it))
        }
    }
}
