package addressbook.create

import app.contact.model.ContactWithAddresses
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Forwards every value of a ContactSavingStateFlow, built from isSaving and the contact, into this
 * collector until that flow completes.
 */
private suspend fun FlowCollector<Any?>.emitSwapScreen(
    viewModel: EditContactViewModel,
    contact: ContactWithAddresses?,
) {
    emitAll(ContactSavingStateFlow(viewModel.isSaving, contact))
}
