/*
 * Builds and shows the action menu for one contact address row, deciding which actions appear and
 * what each does when picked. It first asks the repository for the contact to count its addresses,
 * then assembles the items and wraps them in an options popup whose callback dispatches by item
 * id. Finally it hands the popup to the screen. Picks lead to navigation, a clipboard copy, a
 * launched favorite toggle or a launched QR share, and most of them also log an analytics event
 * carrying the fromSheet flag.
 */
package addressbook.book

import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.domain.addressbook.impl.models.UIContactWalletListItem
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.common.ext.copyToClipboard
import popup.ActionMenuItem
import popup.OptionsMenuPopup
import popup.PopupMessageConfig
import addressbook.AddressQrBitmap

/**
 * The function suspends for the repository lookup, so it must be called from a coroutine. Work
 * that the menu callbacks start later runs in jobs started through launchJob.
 */
suspend fun ContactPopupViewModel.showContactPopup(
    contact: UIContactWalletListItem,
    view: View,
    fromSheet: Boolean
) {
    // The count falls back to 0 when the row has no contactId or the lookup finds nothing. For
    // example, a contact with 2 addresses yields 2 and gets the delete item, while one with 1
    // address does not.
    val addressesCount = contact.contactId?.let {
        addressBookRepository.loadById(it)?.addresses?.size
    } ?: 0
    // Item ids: 0 send, 1 favorite, 2 copy, 3 share, 4 show QR, 6 delete
    val actionMenuItems = buildList {
        add(
            ActionMenuItem(
                action = 0,
                iconRes = R.drawable.ic_arrow_link_24,
                iconTintRes = R.attr.text_icons_main,
                textColorRes = R.attr.text_icons_gray_500,
                title = application.getString(R.string.action_tokens_send)
            )
        )
        add(
            ActionMenuItem(
                action = 1,
                iconRes = if (contact.isFavorite) R.drawable.ic_star_cross_24 else R.drawable.ic_star_24,
                iconTintRes = R.attr.text_icons_main,
                textColorRes = R.attr.text_icons_gray_500,
                title = application.getString(
                    if (contact.isFavorite) R.string.action_unfavorite else R.string.action_favorite
                )
            )
        )
        add(
            ActionMenuItem(
                action = 2,
                iconRes = R.drawable.ic_copy_24,
                iconTintRes = R.attr.text_icons_main,
                textColorRes = R.attr.text_icons_gray_500,
                title = application.getString(R.string.action_copy)
            )
        )
        add(
            ActionMenuItem(
                action = 3,
                iconRes = R.drawable.ic_share_24,
                iconTintRes = R.attr.text_icons_main,
                textColorRes = R.attr.text_icons_gray_500,
                title = application.getString(R.string.action_share)
            )
        )
        add(
            ActionMenuItem(
                action = 4,
                iconRes = R.drawable.ic_qr_24,
                iconTintRes = R.attr.text_icons_main,
                textColorRes = R.attr.text_icons_gray_500,
                title = application.getString(R.string.action_show_qr)
            )
        )
        // Delete appears only for contacts with two or more addresses, so a contact's single
        // address never gets this item.
        if (addressesCount > 1) {
            add(
                ActionMenuItem(
                    action = 6,
                    iconRes = R.drawable.ic_delete_24,
                    iconTintRes = R.attr.text_icons_error,
                    textColorRes = R.attr.text_icons_error,
                    title = application.getString(R.string.action_delete)
                )
            )
        }
    }

    val optionPopup = OptionsMenuPopup(
        view,
        actionMenuItems,
        Gravity.CENTER
    ) { action ->
        when (action) {
            4 -> {
                // This pick navigates with the row's address and logs no analytics event.
                navigate(navigator.openAvatarAddress(contact.address))
            }

            6 -> {
                val addressId = contact.addressId
                // Without an addressId this pick does nothing: neither the event nor the
                // navigation happens.
                if (addressId != null) {
                    analytics.track(AnalyticsEvent.ContactAction(fromSheet, AnalyticsEvent.ContactActionType.Delete))
                    navigate(
                        navigator.openAddContact(
                            addressId,
                            contact.address,
                            contact.addressName
                        )
                    )
                }
            }

            0 -> {
                // The send event is logged even when a missing contactId or addressId then skips
                // navigation.
                analytics.track(AnalyticsEvent.ContactAction(fromSheet, AnalyticsEvent.ContactActionType.Send))
                val contactId = contact.contactId
                val addressId = contact.addressId
                if (contactId != null && addressId != null) {
                    navigate(popupNavigator.openSendFragment(contactId, addressId))
                }
            }

            2 -> {
                analytics.track(AnalyticsEvent.ContactAction(fromSheet, AnalyticsEvent.ContactActionType.Copy))
                // The raw address is copied, and a popup message confirms the copy.
                application.copyToClipboard(contact.address)
                postMessage(
                    PopupMessageConfig(
                        message = application.getString(R.string.msg_receive_address_copied),
                    )
                )
            }

            1 -> {
                analytics.track(AnalyticsEvent.ContactAction(fromSheet, AnalyticsEvent.ContactActionType.Favorite))
                // The favorite event is logged first. The toggle itself runs only when an
                // addressId exists, and it runs in a separate job launched from the callback.
                contact.addressId?.let { addressId ->
                    launchJob {
                        FavoriteToggler(this@showContactPopup, addressId, contact).toggle()
                    }
                }
            }

            3 -> {
                // The QR bitmap is written as a PNG to the file at lazyParams.value, and that same
                // file is then shared, so the write completes before shareImage. PNG is lossless,
                // so the quality value of 100 has no effect. Sharing logs no analytics event.
                launchJob {
                    val bitmap = AddressQrBitmap.create(view.context, contact.address)
                    FileOutputStream(lazyParams.value).use {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                    }
                    navigator.shareImage(
                        application,
                        lazyParams.value,
                        application.getString(R.string.action_share),
                        contact.address
                    )
                }
            }
        }
    }

    // The popup goes to the screen as a message; the fragment shows it on the main thread.
    onCatalogItemSelected(optionPopup)
}
