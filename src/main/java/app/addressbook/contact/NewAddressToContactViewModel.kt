package app.addressbook.contact

import androidx.lifecycle.SavedStateHandle
import addressbook.adapters.AddressBookNavigator
import app.base.BaseViewModel
import addressbook.adapters.AddressBookNavigator as AddressBookRouter
import io.lanrerex.android.addressbook.address_contact.NewAddressToContactParams
import io.lanrerex.android.analytics.AnalyticsTracker

internal class NewAddressToContactViewModel(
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
}
