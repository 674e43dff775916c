/*
 * Builds the send screen's sectioned recipient list, then drives search from it. Up to four titled
 * sections (favorites, recents, contacts, my wallets) go into contactsList, and searchQuery is
 * then collected: a blank query restores that list into contactItems, while a non-blank one is
 * replaced by a single search-results section after a 500 ms pause.
 */
package addressbook.send

import addressbook.search.AddressBookSearchUseCase
import addressbook.search.AddressBookSearch
import app.common.ext.shortenAddress
import app.contact.model.ContactAddress
import app.util4.ContactListMapper
import io.lanrerex.android.R
import io.lanrerex.android.domain.addressbook.impl.models.UIContactWalletListItem
import contacts.ui.ContactSource
import contacts.ui.UIAddressBookEmpty as EmptyContactsItem
import contacts.ui.UIAddressBookPage as HeaderItem
import kotlinx.coroutines.flow.*

suspend fun loadContacts(viewModel: SendAddressBookViewModel) {
    // first() takes one snapshot of each flow, so the sections are not rebuilt when the repository
    // changes later.
    val contacts = viewModel.addressBookRepository.getSummary().first()
    val recents = viewModel.addressBookRepository.observeAll().first()
    val wallets = viewModel.walletsRepository.getWallets()
    val app = viewModel.application

    val newList = mutableListOf<HeaderItem>()

    // Favorites are the contact-wallet items flagged as favorite; the whole section is left out
    // when there are none.
    val newFavorites = ContactListMapper.mapEntities(
        context = app,
        source = ContactSource.CONTACT_WALLET,
        entities = contacts
    )
        .mapNotNull { it as? UIContactWalletListItem }
        .filter { it.isFavorite }
        .takeIf { it.isNotEmpty() }
        ?.let { HeaderItem(items = it, title = app.getString(R.string.text_addressbook_page_favortes)) }
    newFavorites?.let { newList.add(it) }

    // Maps a contact key to its summary so recents can be matched by contactId; a duplicate key
    // keeps the last entry.
    val contactMap = contacts.associateBy { it.contact.key }

    val newRecents = recents.map { r ->
        val contactWithAddresses = contactMap[r.contactId]
        val recentAddress = r.address
        val contactAddress: ContactAddress? =
            contactWithAddresses?.addresses?.firstOrNull { it.address.equals(recentAddress, ignoreCase = true) }

        // 地址属于我的钱包且不是已保存的联系人时，直接展示这个钱包
        val myWallet = wallets.firstOrNull { it.walletAddress.equals(recentAddress, ignoreCase = true) }
        // A recent address matching one of my wallets, ignoring case, shows that wallet only when
        // no contact is linked. Otherwise a contact item is built, named by the matching contact
        // address or else by the shortened address, with contactName set only when the contact
        // owns that address.
        if (myWallet != null && contactWithAddresses == null) {
            myWallet
        } else {
            UIContactWalletListItem(
                addressName = contactAddress?.addressName ?: recentAddress.shortenAddress(),
                address = recentAddress,
                contactName = if (contactAddress != null) contactWithAddresses?.contact?.contactName else null,
                ens = r.ens,
                isFavorite = false,
                contactId = contactWithAddresses?.contact?.key
            )
        }
    }.takeIf { it.isNotEmpty() }?.let {
        HeaderItem(items = it, title = app.getString(R.string.text_addressbook_page_recents))
    }
    newRecents?.let { newList.add(it) }

    // Unlike favorites and recents, the contacts section is always added, holding one empty
    // placeholder item when there are no contacts.
    val newContacts = ContactListMapper.mapEntities(app, ContactSource.CONTACT, contacts).let {
        val title = app.getString(R.string.text_addressbook_page_contact)
        HeaderItem(
            items = it.ifEmpty { listOf(EmptyContactsItem(false)) },
            title = title
        )
    }
    newList.add(newContacts)

    val newMyWallets = HeaderItem(
        items = wallets,
        title = app.getString(R.string.text_my_wallets)
    )
    newList.add(newMyWallets)


    viewModel.contactsList.apply {
        clear()
        addAll(newList)
    }

    val searchUseCase = viewModel.contactSource
    viewModel.searchQuery
        .distinctUntilChanged { old, new -> old == new }
        .onEach {
            // This check runs before debounce, so clearing the query restores the full list at
            // once.
            if (it.isBlank()) {
                // 搜索词为空时，恢复联系人列表
                @Suppress("UNCHECKED_CAST")
                viewModel.contactItems.postValue(viewModel.contactsList as List<HeaderItem>)
            }
        }
        .debounce(500L)
        .transformLatest { query ->
            if (query.isBlank()) {
                // transformLatest cancels any running search when a newer query arrives; a blank
                // query emits nothing here because the list was already restored above.
                emitAll(emptyFlow<List<HeaderItem>>())
            } else {
                emitAll(flow { AddressBookSearch(query, searchUseCase, true, null).invoke(this) }.map { results ->
                    listOf(HeaderItem(items = results, title = app.getString(R.string.text_addressbook_page_search)))
                })
            }
        }
        .collect {
            // 更新搜索
            viewModel.contactItems.postValue(it)
        }
}
