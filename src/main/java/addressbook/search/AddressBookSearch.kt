/*
 * Searches the address book, the user's own wallets and previously used addresses for a query, and
 * streams the results as lists into a FlowCollector. invoke takes one snapshot of each repository
 * and builds one mixed list of wallets, mapped contact items and bare address entries, which it
 * emits if it is non-empty. It then asks the credentials type use case how to treat the query. For
 * an address or domain, it resolves ENS and forwards the emissions of a nested search for each new
 * address. For a plain address with no hits, it emits a single address item and may emit it again
 * with an ENS domain.
 */
package addressbook.search

import contacts.ui.ContactSource
import contacts.ui.GroupItem
import contacts.ui.NoMatchResult
import app.common.ext.shortenAddress
import app.contact.model.ContactWithAddresses
import app.domain.api.InputCredentialsType
import app.ens.model.EnsAddressModel
import app.util4.ContactListMapper
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.domain.addressbook.impl.models.UIContactWalletListItem
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * ensName is null for searches started by AddressBookSearchUseCase.search; nested searches get the
 * ENS query that resolved to their address, and it becomes the label of the address item.
 */
class AddressBookSearch(
    private val query: String,
    private val useCase: AddressBookSearchUseCase,
    private val includeWallets: Boolean,
    private val ensName: String?
) {

    /**
     * Can emit several lists in turn; a collector should treat each emission as a replacement for
     * the one before it.
     */
    suspend operator fun invoke(flowCollector: FlowCollector<List<Any>>) {
        val q = query.trim()

        val contactRepository = useCase.addressBookRepository
        // first() takes only the current value of each flow, so later repository changes do not
        // reach this search.
        val allContacts: List<ContactWithAddresses> = contactRepository.getSummary().first()
        val sentAddressBookEntries = contactRepository.observeAll().first()
        val myWallets = if (includeWallets) {
            useCase.walletsRepository.getWallets()
        } else {
            emptyList()
        }

        val resultList = mutableListOf<Any>()

        // Wallets are matched without regard to case, on either the address or the name.
        val matchingWalletList = myWallets.filter {
            it.walletAddress.contains(q, true) || it.name.contains(q, true)
        }
        resultList.addAll(matchingWalletList)

        // Example: a contact named Bob has addresses 0xabc1 and 0xdef2, and the query is ABC. The
        // name and note do not match, so a copy holding only 0xabc1 is kept.
        val matchingContacts = allContacts.mapNotNull { contactWithAddresses ->
            if (contactWithAddresses.contact.contactName.contains(q, true) ||
                contactWithAddresses.contact.note.contains(q, true)
            ) {
                // Match by the contact name or note. Including all contact addresses.
                contactWithAddresses
            } else {
                // Otherwise, filter out non-matching addresses/contacts (by name, address, ...)
                val matchingAddresses = contactWithAddresses.addresses.filter {
                    // Matching ignores case here, like the address book entry filter further
                    // down.
                    it.addressName.contains(q, true)
                            || it.address.contains(q, true)
                }.filter { contactAddress ->
                    matchingWalletList.isEmpty() || matchingWalletList.none {
                        it.walletAddress.equals(contactAddress.address, true)
                    }
                }
                if (matchingAddresses.isNotEmpty())
                    ContactWithAddresses(
                        contact = contactWithAddresses.contact,
                        addresses = matchingAddresses
                    )
                else null
            }
        }

        val listItems = matchingContacts.flatMap { contactWithAddresses ->
            ContactListMapper.mapEntities(
                useCase.context,
                ContactSource.CONTACT_WALLET,
                listOf(contactWithAddresses) // this list wraps single item
            )
        }
        // resultList now holds wallets followed by contact items; the address book entries below
        // are checked against it with containsAddress.
        resultList.addAll(listItems)

        // This match ignores case, so an address typed in a different letter case still finds its
        // entry.
        val matchingAddressBookEntries = sentAddressBookEntries
            .filter { entry ->
                entry.address.contains(q, true) // search only address book entries by address
            }
            .filterNot { entry ->
                // do not add addressBook entries if there is already an entry
                // with the same address in the resultList
                useCase.containsAddress(entry.address, resultList)
            }.map { entry ->
                UIContactWalletListItem(entry.address.shortenAddress(), null, null, entry.address, false)
            }
        resultList.addAll(matchingAddressBookEntries)

        // Nothing is emitted when there are no hits, so the first list a collector sees is a
        // placeholder, a no-match marker or an address item.
        if (resultList.isNotEmpty()) {
            flowCollector.emit(resultList)
        }

        when (useCase.getGivenCredentialsTypeUseCase(q)) {
            InputCredentialsType.AddressOrDomain -> {
                if (resultList.isEmpty()) {
                    // A GroupItem is emitted first, so the collector has something to show while
                    // the ENS lookup below is still running.
                    flowCollector.emit(listOf(GroupItem()))
                }
                val ensAddressResults: List<EnsAddressModel>? =
                    useCase.ensResolver.searchAddresses(q)
                if (ensAddressResults != null) {
                    // Every result is tracked by protocol, including results whose address is null
                    // and which are dropped here.
                    val ensAddresses: List<String> = ensAddressResults.mapNotNull {
                        useCase.analytics.track(AnalyticsEvent.EnsAddressFound(it.protocol))
                        it.address
                    }.filterNot { address ->
                        // do not add ens/address entries if there is already an entry
                        // with the same address in the resultList
                        useCase.containsAddress(address, resultList)
                    }

                    ensAddresses.forEach { address ->
                        val ensSearch = AddressBookSearch(
                            query = address,
                            useCase = useCase,
                            includeWallets = includeWallets,
                            ensName = q
                        )
                        // The nested search reuses the same use case and wallet setting, and its
                        // emissions are forwarded in order, one address after another.
                        flowCollector.emitAll(flow { ensSearch.invoke(this) })
                    }
                } else {
                    // A null from the resolver means no ENS result, so only the no-match marker
                    // follows.
                    flowCollector.emit(listOf(NoMatchResult()))
                }
            }
            InputCredentialsType.Address -> {
                if (resultList.isEmpty()) {
                    val nonAddressBookItem = if (ensName == null) {
                        UIContactWalletListItem(q.shortenAddress(), null, null, q, false)
                    } else {
                        UIContactWalletListItem(q.shortenAddress(), null, ensName, q, false)
                    }
                    // resultList is empty in this branch, so the list holds only the address item.
                    flowCollector.emit(listOf(nonAddressBookItem) + resultList)

                    // Without a known ENS name, resolve one for the address
                    if (ensName == null) {
                        // The address is paired with its lookup result, which may be null; the
                        // list holds only q.
                        val addressList = coroutineScope {
                            listOf(q).map { address ->
                                async {
                                    address to useCase.ensResolver.getEnsOrFirstByAddress(address)
                                }
                            }.awaitAll()
                        }

                        val addressListMatchEnsResults = addressList.mapNotNull {
                            val address = it.first
                            val ensModel: EnsAddressModel? = it.second
                            UIContactWalletListItem(
                                address.shortenAddress(),
                                null,
                                ensModel?.domain,
                                address,
                                false
                            )
                        }
                        // This replaces the item emitted above with one that also carries the
                        // resolved domain, if any.
                        flowCollector.emit(addressListMatchEnsResults + resultList)
                    }
                }
            }
            else -> {
                // Input of any other type gets no ENS handling; the no-match marker is emitted
                // only when nothing local matched.
                if (resultList.isEmpty())
                    flowCollector.emit(listOf(NoMatchResult()))
            }
        }
    }
}
