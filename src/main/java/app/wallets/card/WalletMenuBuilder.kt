/*
 * Builds the options popup for one wallet card and posts it through the view model; picking an
 * entry runs the matching action. Entries depend on the wallet's flags: a backup warning, an
 * address-book entry, a derivation entry, and exactly one of two notification toggles, followed by
 * copy and edit. Numeric ids tie each entry to its branch in the click handler.
 */
package app.wallets.card

import android.view.Gravity
import android.view.View
import app.navigation3.DerivationDirection
import app.navigation3.ToEditWalletDirections
import app.usecase.walletnotification.ChangeWalletNotificationUseCaseImpl
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsEvent.Screen
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.presentation.ui.newWallet.derivation.DerivationFragmentParams
import popup.ActionMenuDivider
import popup.ActionMenuItem
import popup.OptionsMenuPopup

suspend fun MainCardsViewModel.buildWalletMenu(
    anchor: View,
    item: WalletData,
) {
    // Each item's id is the value handled by the click callback below.
    val actions = ArrayList<Any>()
    val context = anchor.context
    // Restricted wallets never get the backup entry, even without a backed-up phrase. The divider
    // separates the warning from the regular entries.
    if (!item.isPhraseBackedUp && !item.isRestricted) {
        actions += ActionMenuItem(
            0,
            R.drawable.ic_warning_24,
            R.attr.text_icons_error,
            context.getString(R.string.action_backup),
            R.attr.text_icons_error
        )
        actions += ActionMenuDivider
    }
    actions += ActionMenuItem(
        1,
        R.drawable.ic_copy_24,
        R.attr.text_icons_main,
        context.getString(R.string.wallet_menu_copy),
        R.attr.text_icons_gray_500
    )
    // The address-book check runs once while the menu is built, so the entry reflects the book at
    // that moment.
    if (item.isPublicOnly && !addressBookRepository.exists(item.walletAddress)) {
        actions += ActionMenuItem(
            2,
            R.drawable.ic_address_book_24,
            R.attr.text_icons_main,
            context.getString(R.string.wallet_menu_add_to_address_book),
            R.attr.text_icons_gray_500
        )
    }
    if (item.isDerivable) {
        actions += ActionMenuItem(
            3,
            R.drawable.ic_hd_wallet_24,
            R.attr.text_icons_main,
            context.getString(R.string.text_settings_add_hierarchy_derivation),
            R.attr.text_icons_gray_500
        )
    }
    // If txPushEnabled is true, id 5 (turn off) is added; if false, id 4 (turn on) is added.
    actions += if (item.txPushEnabled) {
        ActionMenuItem(
            5,
            R.drawable.ic_notifications_off_24,
            R.attr.text_icons_main,
            context.getString(R.string.wallet_menu_turn_notifications_off),
            R.attr.text_icons_gray_500
        )
    } else {
        ActionMenuItem(
            4,
            R.drawable.ic_notifications_on_24,
            R.attr.text_icons_main,
            context.getString(R.string.wallet_menu_turn_notifications_on),
            R.attr.text_icons_gray_500
        )
    }
    actions += ActionMenuItem(
        6,
        R.drawable.ic_settings_24,
        R.attr.text_icons_main,
        context.getString(R.string.text_edit_wallet),
        R.attr.text_icons_gray_500
    )
    // The callback receives the picked entry's id, and an id without a branch does nothing.
    postMessage(
        OptionsMenuPopup(
            anchor,
            actions,
            Gravity.END
        ) { groupId ->
            when (groupId) {
                0 -> openSeedBackup(item.walletAddress, true)
                1 -> copyWalletAddress(item.walletAddress)
                // Address-book and notification changes run as separate launched jobs rather than
                // inside the click callback.
                2 -> launchJob { addToAddressBook(item.walletAddress) }
                // Ids 4 and 5 differ only in the enabled flag passed for this address.
                4 -> launchJob {
                    (notificationSettingsRepository as ChangeWalletNotificationUseCaseImpl)
                        .setNotificationEnabled(item.walletAddress, true, Screen.CardMenu)
                }
                5 -> launchJob {
                    (notificationSettingsRepository as ChangeWalletNotificationUseCaseImpl)
                        .setNotificationEnabled(item.walletAddress, false, Screen.CardMenu)
                }
                3 -> {
                    val address = item.walletAddress
                    // Ledger wallets are tracked as LedgerNanoX and all others as Bip32. For
                    // example, a ledger wallet fires DerivationOpened(CardMenu, LedgerNanoX) and
                    // then LedgerDerivationOpened reporting WalletActions.
                    val derivationType =
                        if (item.isLedger) AnalyticsEvent.DerivationType.LedgerNanoX else AnalyticsEvent.DerivationType.Bip32
                    val screen = Screen.CardMenu
                    analytics.track(AnalyticsEvent.DerivationOpened(screen, derivationType))
                    if (derivationType == AnalyticsEvent.DerivationType.LedgerNanoX) {
                        analytics.track(AnalyticsEvent.LedgerDerivationOpened(Screen.WalletActions))
                    }
                    // Navigation happens only after the derivation events are tracked.
                    navigate(DerivationDirection(DerivationFragmentParams(address, screen)))
                }
                // Opens wallet editing for this address first, then records the event from the
                // card menu.
                6 -> {
                    val address = item.walletAddress
                    navigate(ToEditWalletDirections(Screen.CardMenu, address))
                    analytics.track(AnalyticsEvent.EditWalletOpened(Screen.CardMenu))
                }
            }
        }
    )
}
