/*
 * Handles the contact popup's fragment results, deleting an address when the delete request
 * returns, and exposes a lazily made cache file path.
 */
package addressbook.book

import android.app.Application
import android.os.Bundle
import app.base.BaseViewModel
import addressbook.adapters.AddressBookNavigator
import app.transactions2.AddressBookRepository
import io.lanrerex.android.analytics.AnalyticsEvent.AddressDeletedEvent
import io.lanrerex.android.analytics.AnalyticsEvent.Screen
import io.lanrerex.android.analytics.AnalyticsTracker
import app.navigation2.SendNavigator as PopupNavigator
import java.io.File

class ContactPopupViewModel(
    val application: Application,
    val analytics: AnalyticsTracker,
    val popupNavigator: PopupNavigator,
    val navigator: AddressBookNavigator,
    val addressBookRepository: AddressBookRepository
) : BaseViewModel() {

    /**
     * Only builds the File object on first access; nothing is written to disk here.
     */
    val lazyParams = lazy { File(application.cacheDir, "contact_qr.png") }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Any other request key is ignored.
        if (requestKey == "request_delete_address") {
            launchJob {
                // The event is tracked before the delete runs; a missing id reads as 0 from the
                // Bundle.
                analytics.track(AddressDeletedEvent(Screen.AddressBook))
                val addressId = result.getLong("arg_address_id")
                addressBookRepository.deleteById(addressId)
            }
        }
    }
}
