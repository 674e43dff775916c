/*
 * Loads one contact by the id passed in saved state and turns each repository update into display
 * models, exposed to the screen as two LiveData streams. A collection is started in init on the
 * main dispatcher, so the contact header and the wallet list refresh whenever a non-null record
 * arrives. The edit action reuses the same id to open the contact form.
 */
package addressbook.book

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.transactions2.AddressBookRepository
import app.util4.AddressColor
import app.util4.ContactListMapper
import kotlinx.coroutines.Dispatchers
import addressbook.adapters.AddressBookCallback
import addressbook.adapters.AddressBookNavigator
import contacts.ui.UIEditContact as Contact
import contacts.ui.ContactSource
import io.lanrerex.android.addressbook.EditContactFragmentParams
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.domain.addressbook.impl.models.UIContactWalletListItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

class ContactViewModel(
    private val contactActions: AddressBookNavigator,
    private val analytics: AnalyticsTracker,
    private val addressBookRepository: AddressBookRepository,
    application: Application,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(), AddressBookCallback {
    /**
     * This is read once at construction. A missing "contactId" entry makes creation fail with an
     * exception, so the view model never exists without a contact id.
     */
    private val contactId: Long =
        savedStateHandle.get<Long>("contactId")
            ?: throw Exception("no arguments ${ContactViewModel::class.java.simpleName}")

    private val _contact: MutableLiveData<Contact?> = MutableLiveData()
    val contact: LiveData<Contact?> = _contact

    private val _contactWallets: MutableLiveData<List<Any>> = MutableLiveData()
    val contactWallets: LiveData<List<Any>> = _contactWallets

    init {
        // The collection runs on Main because LiveData.value may only be set from the main thread.
        launchJob(Dispatchers.Main) {
            // Null emissions are dropped, so both LiveData keep their last values instead of being
            // cleared. collectLatest cancels an unfinished mapping when a newer record arrives.
            addressBookRepository.findById(contactId)
                .filterNotNull()
                .collectLatest {
                    // With no addresses, firstAddress is null and the avatar gets no background
                    // color.
                    val firstAddress = it.addresses.firstOrNull()?.address
                    val newContact = Contact(
                        contactName = it.contact.contactName,
                        note = it.contact.note,
                        avatar = it.contact.avatar,
                        avatarBackgroundColor = firstAddress?.let { address ->
                            AddressColor.colorFromAddress(address)
                        },
                        false
                    )
                    // The record is wrapped as a one-element list so the list mapper can be reused
                    // for a single contact.
                    val wallets = ContactListMapper.mapEntities(
                        application,
                        ContactSource.CONTACT_WALLET,
                        listOf(it)
                    )
                    // For each emission, the header is published before the wallet list.
                    _contact.value = newContact
                    _contactWallets.value = wallets
                }
        }
    }

    /**
     * Opens the contact form for this contact.
     */
    fun onEditContactClicked() {
        navigate(
            contactActions.openEditContact(
                EditContactFragmentParams(contactId = contactId, presentingScreen = AnalyticsEvent.Screen.ContactEdit)
            )
        )
    }

    override fun onContactWalletClick(walletItem: UIContactWalletListItem) {

    }

    override fun onWalletClick(walletData: WalletData) {

    }

    override fun onCreateContact() {
    }

    override fun onContactClick(contactId: Long) {
    }
}
