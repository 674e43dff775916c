/*
 * Pairs each Boolean from a state flow with one fixed contact. Collecting this flow collects the
 * source through a nested collector, which sends a contact-and-value pair downstream for every
 * value it receives.
 */
package addressbook.create

import app.contact.model.ContactWithAddresses
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class MappedContactFlow(
  private val source: MutableStateFlow<Boolean>,
  private val contact: ContactWithAddresses
) : Flow<Pair<ContactWithAddresses, Boolean>> {
  override suspend fun collect(collector: FlowCollector<Pair<ContactWithAddresses, Boolean>>) {
    // Suspends for as long as the state flow is collected, which does not end on its own, so only
    // cancelling the caller stops it.
    source.collect(MappedFlowCollector(collector = collector, contact = contact))
  }

  class MappedFlowCollector<T : Boolean>(
    private val collector: FlowCollector<Pair<ContactWithAddresses, Boolean>>,
    private val contact: ContactWithAddresses
  ) : FlowCollector<T> {
    override suspend fun emit(value: T) {
      // Each new collection first receives the state flow's current value.
      collector.emit(contact to value)
    }

  }


}
