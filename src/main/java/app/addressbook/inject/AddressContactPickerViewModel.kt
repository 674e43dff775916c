/*
 * Shows the wallets of one saved contact and returns the tapped wallet to whoever opened the
 * picker. On creation a job reads the contact id from the saved state, loads that contact, maps it
 * to list rows and posts them to contacts. The view then reports taps through the callback
 * methods. Of the four shown, only onContactWalletClick does anything.
 */
package app.addressbook.inject

import android.app.Application
import addressbook.adapters.AddressBookCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.compat.BundleUtils
import app.transactions2.AddressBookRepository
import app.util4.ContactListMapper
import contacts.ui.ContactSource
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.domain.addressbook.impl.models.UIContactWalletListItem

class AddressContactPickerViewModel(
    private val application: Application,
    private val addressBookRepository: AddressBookRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(), AddressBookCallback {

    private val contactId = savedStateHandle.get<Long>("contact_id")
    /**
     * With no id saved, orEmpty still gives sendResult a non-null key, and the result goes out
     * under the empty string.
     */
    private val requestId = savedStateHandle.get<String>("request_id").orEmpty()

    val contacts = MutableLiveData<List<Any>>()

    init {
        launchJob {
            // With no contact id the sheet closes and the job stops before any lookup, so contacts
            // is never set.
            val id = contactId ?: navigateBack().let { return@launchJob }
            // An id with no stored contact also ends the job quietly, leaving the list unset while
            // the sheet stays open.
            val contact = addressBookRepository.loadById(id) ?: return@launchJob
            val chains = ContactListMapper.mapEntities(application, ContactSource.CONTACT_WALLET, listOf(contact))
            // postValue is used because this job runs on launchJob's default dispatcher rather
            // than the main thread.
            contacts.postValue(chains)
        }
    }

    /**
     * The sheet closes, then the picked wallet goes back under "wallet_item" to the caller's request
     * id: the caller closes too on it, which done first would close this sheet instead of the caller.
     */
    override fun onContactWalletClick(walletItem: UIContactWalletListItem) {
        val bundle = BundleUtils.bundleOf("wallet_item" to walletItem)
        navigateBack()
        sendResult(requestId, bundle)
    }

    override fun onWalletClick(walletData: WalletData) {}

    override fun onContactClick(contactId: Long) {}

    override fun onCreateContact() {}
}
