package app.addressbook.contact

import androidx.lifecycle.SavedStateHandle
import addressbook.adapters.AddressBookNavigator
import app.base.BaseViewModel
import addressbook.adapters.AddressBookNavigator as AddressBookRouter
import io.lanrerex.android.addressbook.EditContactFragmentParams
import io.lanrerex.android.addressbook.address_contact.NewAddressToContactParams
import io.lanrerex.android.analytics.AnalyticsTracker

class NewAddressToContactViewModel(
    router: AddressBookRouter,
    private val analytics: AnalyticsTracker,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    private val useCase: AddressBookNavigator = router

    /**
     * Read once at construction; a missing "params" entry throws at once, so the screen must
     * always be opened with it.
     */
    val params: NewAddressToContactParams =
        savedStateHandle.get<NewAddressToContactParams>("params")
            ?: throw RuntimeException("Params should be provided")

    /**
     * Opens the new-contact form prefilled with the address (and its name, if any).
     */
    fun onCreateNewContact() {
        val editParams = EditContactFragmentParams(
            address = params.address,
            addressName = params.addressName,
            popupTo = params.popupTo,
            presentingScreen = params.fromScreen,
        )
        navigate(useCase.openEditContact(editParams))
    }

    /**
     * Opens the address book to pick the existing contact the address is added to.
     */
    fun onAddressFromClipboard() {
        navigate(useCase.openAddressBook(params.address, params.popupTo))
    }
}
