package app.wallets.card

import app.navigation3.CreateContactDirection
import app.navigation3.ToEditContact
import io.lanrerex.android.R
import io.lanrerex.android.addressbook.EditContactFragmentParams
import io.lanrerex.android.addressbook.address_contact.NewAddressToContactParams
import io.lanrerex.android.analytics.AnalyticsEvent

suspend fun MainCardsViewModel.addToAddressBook(address: String) {
    // Pending entries lead to the flow that adds this address to a contact; otherwise a new
    // contact is edited directly.
    if (addressBookRepository.countPending() > 0) {
        val direction = CreateContactDirection(
            NewAddressToContactParams(
                address = address,
                fromScreen = AnalyticsEvent.Screen.CardMenu,
                popupTo = R.id.walletsFragment
            )
        )
        navigate(direction)
        // Each branch tracks its own event after navigating.
        analytics.track(AnalyticsEvent.AddToAddressBookClicked)
    } else {
        val params = EditContactFragmentParams(
            address = address,
            presentingScreen = AnalyticsEvent.Screen.CardMenu
        )
        navigate(ToEditContact(params))
        analytics.track(
            AnalyticsEvent.AddressBookScreenOpened(
                fromScreen = AnalyticsEvent.Screen.CardMenu
            )
        )
    }
}
