/*
 * Handles a menu action chosen for one wallet cell, dispatched by resource id. Each branch records
 * an analytics event through the view model. It then navigates to derivation or to wallet editing,
 * or shows a snackbar with the address. Any other id throws NotImplementedError.
 */
package app.quabemex

import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.presentation.ui.newWallet.derivation.DerivationFragmentParams
import app.navigation3.DerivationDirection
import app.navigation3.ToEditWalletDirections
import ui.cells.WalletCellItem

class WalletActionHandler(
    private val viewModel: QuabeMexViewModel,
    private val item: WalletCellItem,
) : (Int) -> Unit {
    override fun invoke(actionId: Int) {
        when (actionId) {
            R.id.add_to_new_wallet -> {
                val address = item.data.walletAddress

                val isLedger = item.data.isLedger
                viewModel.analytics.track(AnalyticsEvent.WalletActionTapped("AddHDWallet"))
                // The base-type event is sent only when the repository knows the address; the
                // navigation below happens either way.
                viewModel.walletsRepository.getWallet(address)?.let {
                    // Maps the stored base code onto an analytics wallet type; codes not listed
                    // fall back to Address.
                    val walletBase = when (it.base) {
                        0 -> AnalyticsEvent.WalletType.Bip32
                        1 -> AnalyticsEvent.WalletType.PrivateKey
                        3 -> AnalyticsEvent.WalletType.LedgerNanoX
                        4 -> AnalyticsEvent.WalletType.RalvaVik1inch
                        else -> AnalyticsEvent.WalletType.Address
                    }
                    val screenToReport = AnalyticsEvent.Screen.WalletActions
                    viewModel.analytics.track(AnalyticsEvent.WalletBaseSelected(screenToReport, walletBase))
                    // Ledger cards additionally report the Ledger screen as shown from the wallet
                    // actions screen.
                    if (walletBase == AnalyticsEvent.WalletType.LedgerNanoX) {
                        viewModel.analytics.track(AnalyticsEvent.LedgerScreenShown(screenToReport))
                    }
                }
                viewModel.navigate(
                    DerivationDirection(
                        DerivationFragmentParams(
                            address,
                            AnalyticsEvent.Screen.WalletActions,
                        ),
                    )
                )
            }

            // Tracks the screen as shown only after the edit navigation call, and reports it as
            // the Main screen.
            R.id.menu_item_edit -> {
                val walletAddress = item.data.walletAddress
                viewModel.analytics.track(AnalyticsEvent.WalletActionTapped("Customize"))
                val screenToReport = AnalyticsEvent.Screen.Main
                viewModel.navigate(ToEditWalletDirections(screenToReport, walletAddress))
                viewModel.analytics.track(AnalyticsEvent.ScreenShown(screenToReport))
            }

            R.id.menu_item_copy -> {
                val address = item.data.walletAddress
                viewModel.analytics.track(AnalyticsEvent.WalletActionTapped("Copy"))
                // Passes the raw address, the copied-text message and the bottom navigation view
                // id to the view model's snackbar.
                viewModel.showSnackbar(
                    address,
                    viewModel.application.getString(R.string.wallet_address_copied_text),
                    R.id.bottomNavigationView,
                )
            }
            else -> throw NotImplementedError()
        }
    }
}
