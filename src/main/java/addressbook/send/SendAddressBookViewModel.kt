/*
 * Backs an address picker in the send flow. The user picks one of their own wallets, a contact
 * address or a contact, and the choice becomes an AddressSendModel. That model is passed to
 * sendResult under the saved requestId, and then navigateBack is called. Picks arrive either
 * directly through the AddressBookCallback methods or through fragment results, which are routed
 * to the same handlers or to the QR event. Each completed pick tracks an analytics event tagged
 * with where the address came from, and contact loading is started from init.
 */
package addressbook.send

import android.app.Application
import android.os.Bundle

import addressbook.adapters.AddressBookCallback
import addressbook.search.AddressBookSearchUseCase

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import app.base.BaseViewModel
import app.navigation2.AddressBookNavigatorImpl
import app.navigation2.SendNavigator
import app.settings3.AppSettingsRepository
import app.transactions2.AddressBookRepository
import app.util4.SingleLiveEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.domain.addressbook.impl.models.UIContactWalletListItem
import io.lanrerex.android.domain.send.api.model.AddressSendModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

import contacts.ui.UIAddressBookPage as HeaderItem

import wallets.WalletsRepository

import warning.WarningType

@HiltViewModel
class SendAddressBookViewModel @Inject constructor(
    internal val addressBookRepository: AddressBookRepository,
    internal val appSettingsRepository: AppSettingsRepository,
    internal val contactSource: AddressBookSearchUseCase,
    internal val walletsRepository: WalletsRepository,
    private val errorMessages: AddressBookNavigatorImpl,
    internal val swapRepository: SendNavigator,
    internal val analytics: AnalyticsTracker,
    internal val application: Application,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(), AddressBookCallback {

    /**
     * Read once at construction; when the key is absent the id falls back to an empty string, and
     * every sendResult call below reuses it.
     */
    private val requestId = savedStateHandle.get<String>("requestId") ?: ""

    /**
     * Starts empty and is written by SearchQueryEmitter; as a StateFlow it keeps only the latest
     * value and skips an emit equal to the current one.
     */
    internal val searchQuery = MutableStateFlow("")

    internal val contactsList = ArrayList<Any>()

    /**
     * Set only from the raw string of a QR scan result in onFragmentResult.
     */
    val qrScanEvents = SingleLiveEvent<String>()

    /**
     * Mutable backing holder; outside code observes it through the read-only contactItemsState
     * view below.
     */
    internal val contactItems = MutableLiveData<List<HeaderItem>>()
    val contactItemsState: LiveData<List<HeaderItem>>
        get() = contactItems

    internal val searchTextEvents = SingleLiveEvent<CharSequence>()
    val searchTextStream: SingleLiveEvent<CharSequence>
        get() = searchTextEvents

    init {
        // Contact loading starts as soon as the view model is created, inside launchJob, with this
        // view model passed in.
        launchJob { loadContacts(this@SendAddressBookViewModel) }
    }

    /**
     * Only these two request keys are handled; a result under any other key is ignored.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == "address_contact_request") {
            // A missing wallet item is dropped silently; otherwise the same handler as a direct
            // click runs, so analytics and sendResult fire once per result.
            val walletItem = result.getParcelable<UIContactWalletListItem>("wallet_item")
            if (walletItem != null) {
                onContactWalletClick(walletItem)
            }
        } else if (requestKey == "ab_scan_qr_request") {
            // A result without qr_result returns early, leaving qrScanEvents untouched.
            val qrResult = result.getString("qr_result") ?: return
            qrScanEvents.value = qrResult
        }
    }

    fun onCloseClicked() = navigateBack()

    override fun onCreateContact() {
    }

    override fun onWalletClick(walletData: WalletData) {
        // Own wallets carry no contact id, contact name or ens, the warning is always BENIGN, and
        // isReadOnly follows isPublicOnly so public-only wallets are marked read-only.
        val selectedUser = AddressSendModel(
            walletData.walletAddress,
            null,
            null,
            walletData.name,
            null,
            WarningType.BENIGN,
            "",
            isReadOnly = walletData.isPublicOnly,
            walletCover = walletData.cover
        )

        analytics.track(AnalyticsEvent.SendAddressSelected(address_source = AnalyticsEvent.SendAddressSource.MyWallets))

        // The result is sent before navigateBack, and every selection path here puts the
        // AddressSendModel under the key receiver.
        sendResult(requestId, bundleOf("receiver" to selectedUser))
        navigateBack()
    }

    override fun onContactWalletClick(walletItem: UIContactWalletListItem) {
        val selectedUser = AddressSendModel(
            walletItem.address, walletItem.contactId, walletItem.contactName, walletItem.addressName,
            walletItem.ens, WarningType.BENIGN, "", null, false
        )

        // An address not tied to a saved contact logs NoContactSelected.Unsaved first, so such a
        // pick records two analytics events instead of one.
        if (walletItem.contactId == null) {
            analytics.track(AnalyticsEvent.NoContactSelected.Unsaved)
        }
        analytics.track(AnalyticsEvent.SendAddressSelected(address_source = AnalyticsEvent.SendAddressSource.Address))

        sendResult(requestId, bundleOf("receiver" to selectedUser))
        navigateBack()
    }

    /**
     * Runs the lookup inside launchJob and selects directly only a contact with exactly one
     * address. For example, a contact with two addresses, or a null contact or address list, goes
     * to errorMessages.openWalletSettings(id) and nothing is sent.
     */
    override fun onContactClick(id: Long) {
        launchJob {
            val contactWithAddresses = addressBookRepository.loadById(id)
            val addresses = contactWithAddresses?.addresses

            if (contactWithAddresses == null || addresses == null || addresses.size != 1) {
                navigate(errorMessages.openWalletSettings(id))
            } else {
                // first() cannot throw here because the size check above guarantees exactly one
                // element.
                val selectedAddress = addresses.first()
                val selectedUser = AddressSendModel(
                    selectedAddress.address, id, contactWithAddresses.contact.contactName,
                    selectedAddress.addressName, null, WarningType.BENIGN, "", null, false
                )

                analytics.track(AnalyticsEvent.SendAddressSelected(address_source = AnalyticsEvent.SendAddressSource.Contacts))

                sendResult(requestId, bundleOf("receiver" to selectedUser))
                navigateBack()
            }
        }
    }
}
