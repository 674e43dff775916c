/*
 * Drives the address book screen. It turns repository contact summaries into favorites and
 * contacts sections, runs debounced searches over the query state, and routes item taps to wallet
 * or edit-contact screens. The one pipeline started in init keeps running in viewModelScope, and
 * each new summary rebuilds the sections and restarts the search subscription. Params read from
 * the saved state decide whether a tap opens a wallet or opens the edit screen with a preset
 * address. Every callback hands its target to navigate.
 */
package addressbook.book

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import addressbook.adapters.AddressBookCallback
import addressbook.adapters.AddressBookNavigator
import app.base.BaseViewModel
import app.common.ext.shortenAddress
import app.settings3.AppSettingsRepository
import app.transactions2.AddressBookRepository
import app.util4.ContactListMapper
import io.lanrerex.android.R
import io.lanrerex.android.addressbook.EditContactFragmentParams
import io.lanrerex.android.addressbook.book.AddressBookParams
import io.lanrerex.android.analytics.AnalyticsEvent.Screen
import io.lanrerex.android.analytics.AnalyticsEvent.ScreenView as ScreenViewEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.domain.addressbook.impl.models.UIContactWalletListItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import addressbook.api.SearchUseCase
import contacts.ui.ContactSource
import contacts.ui.UIAddressBookEmpty as EmptyStateItem
import contacts.ui.UIAddressBookPage as HeaderItem
import androidx.lifecycle.MutableLiveData

class AddressBookViewModel(
    val navigator: AddressBookNavigator,
    val contactSearcher: SearchUseCase,
    val analytics: AnalyticsTracker,
    application: Application,
    addressBookRepository: AddressBookRepository,
    appSettingsRepository: AppSettingsRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(), AddressBookCallback {

    /**
     * Null when the saved state has no "args" entry; every use goes through ?., so address and
     * popupTo then read as null.
     */
    val params: AddressBookParams? = savedStateHandle.get("args")
    @JvmField
    var searchResults: MutableList<HeaderItem> = mutableListOf()
    /**
     * Starts blank, so no search runs until a non-blank query arrives.
     */
    val searchQuery = MutableStateFlow<String>("")

    @JvmField
    internal val mutableItems = MutableLiveData<List<HeaderItem>>()
    /**
     * Returns the same MutableLiveData object, not a read-only view of it.
     */
    val items get() = mutableItems

    init {
        @Suppress("UNCHECKED_CAST")
        appSettingsRepository.setAddressBookOpened()
        // Rebuilds the favorites and contacts sections on every address book change, then follows the search query.
        addressBookRepository.getSummary()
            .transformLatest { contacts ->
                val contactList = ContactListMapper.mapEntities(application, ContactSource.CONTACT, contacts)
                val walletList = ContactListMapper.mapEntities(application, ContactSource.CONTACT_WALLET, contacts)
                // Every wallet entry is cast to UIContactWalletListItem to read isFavorite; only
                // favorites go into the first section.
                val favoriteWallets =
                    walletList.filter { (it as UIContactWalletListItem).isFavorite }
                searchResults = mutableListOf()
                // Example: two favorites and no contacts give two sections, favorites then
                // contacts, with the contacts section holding a single EmptyStateItem(true).
                if (favoriteWallets.isNotEmpty()) {
                    searchResults.add(
                        HeaderItem(
                            favoriteWallets,
                            application.getString(R.string.text_addressbook_page_favortes)
                        )
                    )
                }
                searchResults.add(
                    HeaderItem(
                        contactList.takeIf { it.isNotEmpty() } ?: listOf(EmptyStateItem(true)),
                        application.getString(R.string.text_addressbook_page_contact)
                    )
                )

                // Because searchQuery is a state flow, resubscribing after a summary change
                // replays the current query, which passes to AddressBookItemCollector at once and
                // is searched again after the 500 ms debounce.
                emitAll(
                    searchQuery
                        .onEach(AddressBookItemCollector(this@AddressBookViewModel, null) as suspend (String) -> Unit)
                        .debounce(500L)
                        .transformLatest { query ->
                            emitAll(
                                if (query.isBlank()) {
                                    // A blank query emits nothing, and transformLatest still
                                    // cancels any search that was running for the previous query.
                                    emptyFlow<List<HeaderItem>>()
                                } else {
                                    // A query that changes within 500 ms restarts the debounce,
                                    // and a newer query cancels the running search flow.
                                    SearchResultFlow(contactSearcher.search(query), application)
                                }
                            )
                        }
                )
            }
            .onEach(AddressBookListCollector(this, null) as suspend (List<HeaderItem>) -> Unit).launchIn(viewModelScope)
    }

    fun openEditContact() {
        // Logs a screen view before navigating; the new contact gets no id or name, only the
        // preset address and popupTo when params carry them.
        analytics.track(ScreenViewEvent(Screen.AddressBook))
        val popUp = params?.popupTo
        val address = params?.address
        navigate(navigator.openEditContact(EditContactFragmentParams(null, address, null, popUp, Screen.AddressBook)))
    }

    override fun onCreateContact() {
        openEditContact()
    }

    /**
     * Ignores params: the edit screen gets the wallet's own address and name, with no popupTo.
     */
    override fun onWalletClick(walletData: WalletData) {
        navigate(
            navigator.openEditContact(
                EditContactFragmentParams(null, walletData.walletAddress, walletData.name, null, Screen.AddressBook)
            )
        )
    }

    override fun onContactWalletClick(walletItem: UIContactWalletListItem) {
        val id = walletItem.contactId
        // A saved contact opens its wallet only when no preset address is pending. Otherwise the
        // edit screen opens and prefers the preset address and its shortened form over the item's
        // address and ens; for example, with params.address set, that address is used even if the
        // item has another.
        if (id != null && params?.address == null) {
            navigate(navigator.openWallet(id))
        } else {
            navigate(
                navigator.openEditContact(
                    EditContactFragmentParams(
                        id,
                        params?.address ?: walletItem.address,
                        params?.address?.shortenAddress() ?: walletItem.ens,
                        params?.popupTo,
                        Screen.AddressBook
                    )
                )
            )
        }
    }

    override fun onContactClick(contactId: Long) {
        // With a preset address the contact opens for editing with that address; otherwise its
        // wallet opens.
        if (params?.address != null) {
            navigate(
                navigator.openEditContact(
                    EditContactFragmentParams(
                        contactId,
                        params?.address,
                        null,
                        params?.popupTo,
                        Screen.AddressBook
                    )
                )
            )
        } else {
            navigate(navigator.openWallet(contactId))
        }
    }
}
