/*
 * Backs the screen that edits an address-book contact or creates one from a passed address. Every
 * change goes through updateState, which emits a new ContactWithAddresses into uiState. The
 * collector started in init turns each state into the UI contact and address rows, posts them to
 * the two LiveData holders and re-runs the save check. Handlers for typing, fragment results and
 * clicks read the last posted LiveData values, edit a copy and call updateState again, so they do
 * nothing until init has produced a first state. ENS names and avatars are looked up in the
 * background, and onSave writes the contact through the repository before navigating away.
 */
package addressbook.create

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import credentials.AddressType
import contacts.ui.UIEditableAddressListItem as AddressItem
import contacts.ui.UIEditContact as Contact
import app.base.BaseViewModel
import app.common.ext.shortenAddress
import app.contact.model.ContactAddress
import app.contact.model.IdLabelValue
import app.contact.model.ContactWithAddresses
import app.contact.model.Contact as ContactModel
import usecase.GetByEnsDomainOrAddressUseCase
import settings2.AvatarLookupSource
import settings2.CredentialsTypeUseCase
import app.settings3.AppSettingsRepository
import app.transactions2.AddressBookRepository
import app.util4.AddressUtils
import app.util4.SingleLiveEvent
import io.lanrerex.android.addressbook.AvatarAddressParam
import io.lanrerex.android.R
import io.lanrerex.android.addressbook.EditContactFragmentParams
import io.lanrerex.android.addressbook.create.EnsProceedParams
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import addressbook.adapters.AddressBookNavigator
import addressbook.adapters.FragmentResultHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import popup.PopupMessageConfig

class EditContactViewModel(
    internal val addressBookRepository: AddressBookRepository,
    private val getGivenCredentialsTypeUseCase: CredentialsTypeUseCase,
    private val ensLookupUseCase: GetByEnsDomainOrAddressUseCase,
    private val avatarLookupUseCase: AvatarLookupSource,
    private val appSettingsRepository: AppSettingsRepository,
    private val addressBookNavigator: AddressBookNavigator,
    private val analytics: AnalyticsTracker,
    internal val application: Application,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(),
    FragmentResultHandler {

    /**
     * Null when the screen was opened without arguments; hasContactId is then false and the init
     * block throws at requireNotNull.
     */
    internal val editContactArgs = savedStateHandle.get<EditContactFragmentParams>("edit_contact_args")

    internal val hasContactId: Boolean = editContactArgs?.contactId != null

    /**
     * Holds the model state that all edits are written to; it is null only until init emits the
     * first state.
     */
    internal val uiState = MutableStateFlow<ContactWithAddresses?>(null)
    /**
     * Set once a save check fails; while it is true, a blank name is shown with an error.
     * onLabelChanged clears it.
     */
    internal val isSaving = MutableStateFlow(false)

    internal val contactData: MutableLiveData<Contact> = MutableLiveData()
    val contact: LiveData<Contact> get() = contactData

    internal val addresses: MutableLiveData<List<AddressItem>> = MutableLiveData()
    /**
     * Built from addresses through appendEmptyItem, so it updates whenever the address rows are
     * posted.
     */
    val addressesSummary: LiveData<List<Any>> = addresses.map { addresses ->
        addresses.appendEmptyItem()
    }

    val navigationEvent: SingleLiveEvent<Int> = SingleLiveEvent()

    init {
        // A state equal to the previous one is skipped, so re-emitting an unchanged state posts
        // nothing.
        uiState.filterNotNull()
            .distinctUntilChanged()
            .transformLatest { uiState ->
                val contact = Contact(
                    contactName = uiState.contact.contactName,
                    note = uiState.contact.note,
                    avatar = uiState.contact.avatar,
                    avatarBackgroundColor = null,
                    showError = isSaving.value && uiState.contact.contactName.isBlank(),
                )
                emit(contact to uiState.addresses)
            }
            .onEach { (contact, uiAddresses) ->
                val addresses = uiAddresses.map { uiAddress ->
                    AddressItem(
                        name = uiAddress.addressName,
                        address = uiAddress.address,
                        isRemovable = uiAddresses.size > 1,
                        forceShowError = false,
                        isFavorite = uiAddress.flagged,
                        id = uiAddress.token,
                    )
                }
                // postValue delivers on the main thread later, so contactData.value and
                // addresses.value can briefly lag behind uiState.
                contactData.postValue(contact)
                this@EditContactViewModel.addresses.postValue(addresses)
                // Each state is re-checked; an invalid one raises isSaving, which affects
                // showError on the following emission.
                launchJob {
                    updateSaveState(contact, addresses)
                }
            }
            .launchIn(this@EditContactViewModel.viewModelScope)

        launchJob {
            // The avatar id DEFAULT_AVATAR_ID marks a contact with no chosen avatar, which is what
            // checkAvatar tests.
            val defaultState = ContactWithAddresses(
                contact = ContactModel(
                    avatar = IdLabelValue(DEFAULT_AVATAR_ID, null, null),
                    contactName = ""
                ), addresses = emptyList()
            )
            if (hasContactId) {
                // An existing contact starts as stored; an id that resolves to nothing gives the
                // default avatar and no addresses.
                uiState.emit(addressBookRepository.loadById(editContactArgs!!.contactId!!) ?: defaultState)
            } else {
                requireNotNull(editContactArgs)
                // A new contact starts with one row whose address and name are both the passed
                // address, or empty strings when none was passed.
                uiState.emit(
                    defaultState.copy(
                        addresses = listOf(
                            ContactAddress(
                                address = editContactArgs.address.orEmpty(),
                                addressName = editContactArgs.address.orEmpty(),
                            )
                        )
                    )
                )
                // For a passed address, the avatar lookup runs only once the address book has been
                // opened.
                if (appSettingsRepository.isAddressBookOpened) {
                    editContactArgs.address?.let { checkAvatar(it) }
                }
            }
        }
    }

    // Returns true when the contact can be saved, otherwise raises the saving flag.
    internal suspend fun updateSaveState(
        contact: Contact,
        addresses: List<AddressItem>
    ): Boolean {
        // isBlank treats whitespace-only names as missing, for example "  ".
        val isNameValid = !contact.contactName.isBlank()
        // An empty address list passes, since all() is true when there are no elements.
        val areAddressesValid = addresses.all { AddressUtils.isChecksumAddress(it.address) }
        return if (isNameValid && areAddressesValid) true
        else {
            isSaving.emit(true)
            false
        }
    }

    // Looks up an avatar only while the contact still has the default one.
    fun checkAvatar(address: String) {
        // Does nothing before init has emitted a state.
        val contactWithAddresses = uiState.value ?: return
        val hasAvatar = contactWithAddresses.contact.avatar.id != DEFAULT_AVATAR_ID
        if (!hasAvatar) {
            launchJob {
                // The holder's address string becomes the avatar source; updateAvatar then sets id
                // 1, so later calls skip the lookup.
                avatarLookupUseCase.getAvatarByAddress(address)?.let { avatarHolder ->
                    updateAvatar(avatarHolder.address)
                }
            }
        }
    }

    /**
     * Removes every row with that id and emits the result; the analytics call records a
     * ContactEdit screen view.
     */
    fun deleteAddress(addressId: Long) {
        analytics.track(AnalyticsEvent.ScreenView(AnalyticsEvent.Screen.ContactEdit))
        launchJob {
            val uiAddresses = addresses.value ?: return@launchJob
            val contact = contactData.value ?: return@launchJob
            val addresses = uiAddresses.toMutableList()
            addresses.removeAll { address -> address.id == addressId }
            updateState(contact, addresses)
        }
    }

    /**
     * The id becomes 1 with a source and 0 without; either differs from DEFAULT_AVATAR_ID, so
     * clearing the avatar also stops automatic lookups. Nothing happens before rows and the
     * contact have been posted.
     */
    fun updateAvatar(avatarSrc: String?) {
        val uiAddresses = addresses.value
        if (uiAddresses != null) {
            val addresses = uiAddresses.toMutableList()
            val contact = contactData.value ?: return
            updateState(
                contact = contact.copy(
                    avatar = IdLabelValue(if (avatarSrc != null) 1 else 0, avatarSrc, null)
                ),
                addresses = addresses
            )
        }
    }

    /**
     * Dispatches results from other screens by the request keys in the companion object; unknown
     * keys are ignored.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            REQUEST_DELETE -> {
                val contact = uiState.value?.contact
                if (contact != null) {
                    val contactId = contact.key
                    launchJob {
                        // The contact is removed before the navigator is reset and the screen
                        // leaves for the address book destination.
                        addressBookRepository.remove(contactId)
                        analytics.track(AnalyticsEvent.ContactDeleteEvent)
                        addressBookNavigator.onReset()
                        navigateUp(R.id.address_book)
                    }
                }
            }

            REQUEST_DELETE_ADDRESS -> {
                deleteAddress(result.getLong("arg_address_id"))
            }

            REQUEST_LOOKUP_ADDRESS -> {
                val uiAddresses = addresses.value ?: return
                val addresses = uiAddresses.toMutableList()
                val contact = contactData.value ?: return
                val params = result.getParcelable<EnsProceedParams>("args")
                if (params != null) {
                    val addressId = params.addressId
                    val address = params.address
                    val ensDomain = params.domain
                    // Rows are matched by id; a missing id ends the handler without changes.
                    val index = addresses.indexOfFirst { it.id == addressId }
                    if (index < 0) return
                    val addressToUpdate = addresses[index]
                    val existingName = addresses[index].name
                    // The domain becomes the name only when none was typed: name "" with domain
                    // "alice.eth" gives "alice.eth", while name "Work" stays "Work".
                    addresses[index] = addressToUpdate.copy(
                        name = if (existingName.isBlank()) ensDomain else existingName,
                        address = address
                    )
                    // Passing index marks this row as selectedAddressIndex; other updates leave it
                    // null.
                    updateState(contact, addresses, index)
                    checkAvatar(address)
                }
            }

            REQUEST_LOOKUP_AVATAR -> {
                updateAvatar(result.getString("selected_avatar"))
            }
        }
    }

    override fun onNameChanged(addressId: Long, addressName: String) {
        val uiAddresses = addresses.value ?: return
        val contact = contactData.value ?: return
        val addresses = uiAddresses.toMutableList()
        // toMutableList copies only the list, so this assignment also changes the item held in
        // addresses.value.
        addresses.find { address -> address.id == addressId }?.let { uiAddress ->
            uiAddress.name = addressName
        }

        updateState(contact, addresses)

        // The typed name is also checked, so entering an ENS name in the name field offers its
        // address too.
        checkIsEnteredValueEns(addressName, addressId)
    }

    /**
     * Here address is the typed address text for the row with addressId.
     */
    override fun onLabelChanged(addressId: Long, address: String) {
        val uiAddresses = addresses.value ?: return
        val contact = contactData.value ?: return
        val addresses = uiAddresses.toMutableList()

        val index = addresses.indexOfFirst { address -> address.id == addressId }
        if (index < 0) {
            return
        }

        addresses[index] = addresses[index].copy(address = address)

        updateState(contact, addresses)

        // The avatar lookup and the ENS check both run on every edit of the address text.
        checkAvatar(address)

        checkIsEnteredValueEns(address, addressId)

        // Clears the flag so that an error from an earlier failed save is dropped on a later
        // emission.
        launchJob {
            isSaving.emit(false)
        }
    }

    // Offers to take over the resolved address when the entered value is an ENS name.
    private fun checkIsEnteredValueEns(value: String, addressId: Long) {
        launchJob {
            // Only values that the credentials-type use case classes as ENS trigger a lookup; only
            // the first search result is used, and a result without an address does nothing.
            if (getGivenCredentialsTypeUseCase(value) == AddressType.ENS) {
                val ensAddresses = ensLookupUseCase.searchAddresses(value)
                val addressHolder = ensAddresses?.firstOrNull() ?: return@launchJob
                val ensAddress = addressHolder.address ?: return@launchJob
                val arguments = addressBookNavigator.openEnsProceed(
                    addressId, ensAddress, value, addressHolder.checkUrl
                )
                navigate(arguments)
            }
        }
    }

    /**
     * Converts UI values back to the model. The contact key is copied from the current state (0 if
     * none) and each row's id becomes its token, so edits keep the stored identity.
     */
    internal fun updateState(
        contact: Contact,
        addresses: List<AddressItem>,
        selectedAddressIndex: Int? = null
    ) {
        launchJob {
            uiState.emit(
                ContactWithAddresses(
                    contact = ContactModel(
                        avatar = contact.avatar,
                        note = contact.note,
                        contactName = contact.contactName
                    ).apply { key = uiState.value?.contact?.key ?: 0 },
                    addresses = addresses.map { uiAddress ->
                        ContactAddress(
                            address = uiAddress.address,
                            addressName = uiAddress.name,
                            flagged = uiAddress.isFavorite
                        ).apply { token = uiAddress.id }
                    },
                    selectedAddressIndex = selectedAddressIndex
                )
            )
        }
    }

    override fun onContactClick(addressId: Long) {
        val uiAddresses = addresses.value ?: return
        val uiAddress = uiAddresses.firstOrNull { it.id == addressId } ?: return
        val address = uiAddress.address
        // A row whose address fails the checksum check is deleted on click instead of opened.
        if (AddressUtils.isChecksumAddress(address)) {
            val name = uiAddress.name
            val arguments = addressBookNavigator.openAddContact(
                addressId,
                address,
                if (name.isBlank()) address.shortenAddress() else name
            )
            navigate(arguments)
        } else deleteAddress(addressId)
    }

    /**
     * Saves the edited contact: refused (name error shown) while the name is blank or an address is
     * not a checksum address; rows without a valid address are dropped.
     */
    fun onSave() {
        val contact = contactData.value ?: return
        val contactItems = addresses.value ?: return
        launchJob {
            // A failed check leaves isSaving true and re-emits the current values instead of
            // saving.
            if (!updateSaveState(contact, contactItems)) {
                updateState(contact, contactItems)
                return@launchJob
            }
            val saveContact = ContactModel(
                contactName = contact.contactName,
                note = contact.note,
                avatar = contact.avatar
            )
            // A blank address name falls back to the shortened address.
            val addresses = contactItems.mapNotNull { item ->
                val name = if (item.name.isBlank()) item.address.shortenAddress() else item.name
                ContactAddress(addressName = name, address = item.address, flagged = item.isFavorite)
                    .apply { token = item.id }
                    .takeIf { AddressUtils.isValidEthereumAddress(it.address) }
            }
            // When no row has a valid address, the screen closes without writing anything.
            if (addresses.isEmpty()) {
                navigateBack()
                return@launchJob
            }
            // An existing id means update in place; without one, saveContact creates a new contact.
            editContactArgs?.contactId?.let {
                saveContact.key = it
                // Tracking runs before insertAll, so it compares against the stored address count
                // rather than the one just written.
                trackAddressCount(saveContact, addresses)
                addressBookRepository.insertAll(saveContact.trimmed(), ArrayList(addresses))
                postMessage(PopupMessageConfig(message = application.getString(R.string.title_addressbook_contact_saved)))
            } ?: saveContact(saveContact, ArrayList(addresses))
            // Returns to popupTo when the arguments give one, otherwise goes one step back.
            editContactArgs?.popupTo?.let { popupTo ->
                navigateUp(popupTo)
            } ?: navigateBack()
        }
    }

    fun onDeleteContactClicked() {
        val contact = uiState.value?.contact ?: return
        // Passes the contact's key and name to the navigator's openRenameContact destination.
        navigate(addressBookNavigator.openRenameContact(contact.key, contact.contactName))
    }

    // The avatar picker offers the avatars of the contact's valid addresses.
    fun onAvatarEditClicked() {
        val uiAddresses = addresses.value ?: return
        // Only rows whose address passes the checksum check are offered.
        val params = uiAddresses.filter { AddressUtils.isChecksumAddress(it.address) }
            .mapTo(ArrayList()) { AvatarAddressParam(it.address, it.name) }
        // The current avatar's label, if any, is passed along with the addresses.
        navigate(addressBookNavigator.openAvatarAddresses(params, contactData.value?.avatar?.label))
    }

    private suspend fun saveContact(contact: ContactModel, addresses: ArrayList<ContactAddress>) {
        addressBookRepository.updateAll(contact.trimmed(), addresses)
        editContactArgs?.presentingScreen?.let { presenter ->
            analytics.track(AnalyticsEvent.PresentingScreenEvent(presenter))
        }
        // Reads the first emitted count to decide the follow-up.
        val contactsCount = addressBookRepository.observeCount().firstOrNull()
        // When the screen was opened with an address, the address book was never opened and this
        // is now the only contact, every contact is cleared and no message is posted; otherwise a
        // created message appears.
        if (editContactArgs?.address != null && contactsCount == 1 && !appSettingsRepository.isAddressBookOpened) {
            addressBookRepository.clearAll()
        } else {
            val contactAddedMessage = application.getString(R.string.title_addressbook_contact_created)
            postMessage(
                PopupMessageConfig(message = contactAddedMessage)
            )
        }
    }

    internal suspend fun trackAddressCount(contact: ContactModel, addresses: List<ContactAddress>) {
        // Loads the stored contact first: 2 stored rows and 3 being saved give count 3 and diff 1;
        // with no stored contact, diff equals the new count.
        val existingContact = addressBookRepository.loadById(contact.key)
        val existingCount = existingContact?.addresses?.size ?: 0
        val newCount = addresses.size
        val diff = newCount - existingCount
        // Falls back to AddressBook when the arguments name no presenting screen.
        val screen = editContactArgs?.presentingScreen ?: AnalyticsEvent.Screen.AddressBook
        analytics.track(
            AnalyticsEvent.AddressCountEvent(
                count = newCount,
                diff = diff,
                presentingScreen = screen
            )
        )
    }

    companion object {
        /**
         * Any avatar set by updateAvatar has id 0 or 1, so -1 only marks the untouched default.
         */
        private const val DEFAULT_AVATAR_ID = -1
        /**
         * These are the values onFragmentResult matches against requestKey.
         */
        private const val REQUEST_DELETE = "request_delete_contact"
        private const val REQUEST_DELETE_ADDRESS = "request_delete_address"
        private const val REQUEST_LOOKUP_ADDRESS = "request_ens_proceed"
        private const val REQUEST_LOOKUP_AVATAR = "request_avatar"
    }
}
