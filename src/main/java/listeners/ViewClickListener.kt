/*
 * Routes view clicks to one of three handlers chosen by an integer kind, and each handler casts
 * the stored object to the type it needs. Kind 1 starts a new contact, and kind 2 acts on the swap
 * button's composed state. Any other kind tracks a highlights banner click, then opens a web view
 * on the banner URL with the wallet address filled in.
 */
package listeners

import android.view.View
import app.navigation3.Directions
import app.navigation3.ToWatchOnlyShowcaseDirections
import app.swap2.ApproveClickTask
import app.swap2.SwapButtonState
import app.swap2.SwapClickTask
import app.swap2.SwapController
import app.swap2.SwapTextFormatter
import app.util4.CrashReporter
import io.lanrerex.android.addressbook.address_contact.NewAddressToContactFragment
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.feature.showcase_watch_only.api.WatchOnlyDialogParams
import io.lanrerex.android.feature.showcase_watch_only.api.WatchOnlyDialogType
import wallets.banner.MainWalletsBannerController

class ViewClickListener(private val kind: Int, private val `object`: Any) : View.OnClickListener  {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val fragment = `object` as NewAddressToContactFragment
                // The view model builds the edit params from its own and opens the edit screen.
                fragment.viewModel.onCreateNewContact()
            }
            2 -> {
                val controller = `object` as SwapController
                val viewModel = controller.quotesViewModel
                // Clicks are ignored until the quotes view model has published a button state.
                val state = viewModel.buttonState.value ?: return
                // The action follows this merged result, which combines the raw button state with
                // the swap screen's UI state.
                val composedState = SwapTextFormatter.toButtonState(state, controller.swapViewModel.uiState.value)
                when (composedState) {
                    SwapButtonState.Unavailable -> viewModel.navigate(Directions.toWalletsDefault())
                    // With no balance, the click is tracked and ApproveClickTask runs as a job on
                    // the presets view model, not on the quotes view model.
                    SwapButtonState.NoBalance -> {
                        val approveViewModel = controller.presetsViewModel
                        approveViewModel.analytics.track(AnalyticsEvent.NoBalanceSwapClick)
                        approveViewModel.launchJob(block = ApproveClickTask(approveViewModel))
                    }
                    SwapButtonState.Ready -> controller.presetsViewModel.analytics.track(AnalyticsEvent.ReadySwapClick)
                    is SwapButtonState.Error, SwapButtonState.Loading,
                    SwapButtonState.NoWallet, SwapButtonState.Hidden -> {
                    }
                    // Both warning states run the same swap task on the quotes view model.
                    SwapButtonState.WarningVisible,
                    SwapButtonState.WarningHidden -> viewModel.launchJob(block = SwapClickTask(viewModel))
                    // A disabled button opens the watch-only showcase dialog of type OTHERS for
                    // the Swap screen, after the click is tracked.
                    SwapButtonState.Disabled -> {
                        controller.presetsViewModel.analytics.track(AnalyticsEvent.WatchOnlySwapClick)
                        val params = WatchOnlyDialogParams(WatchOnlyDialogType.OTHERS, AnalyticsEvent.Screen.Swap)
                        viewModel.navigate(ToWatchOnlyShowcaseDirections(params))
                    }
                    else -> {
                    }
                }
            }
            else -> {
                val controller = `object` as MainWalletsBannerController
                val viewModel = controller.viewModel
                val session = viewModel.appSettings
                // If the wallet address or the banner is missing, the click is dropped before any
                // analytics event is sent.
                val address = session.walletAddress() ?: return
                val banner = viewModel.highlightsBanner.get() ?: return
                val data = viewModel.wallets.getWallet(address)
                // Maps the wallet's base code to an analytics wallet type. For example, base 3
                // gives LedgerNanoX. Codes not listed, such as 2, fall back to Address, and so
                // does a wallet that isn't found.
                val walletType = if (data != null) {
                    when (data.base) {
                        0 -> AnalyticsEvent.WalletType.Bip32
                        1 -> AnalyticsEvent.WalletType.PrivateKey
                        3 -> AnalyticsEvent.WalletType.LedgerNanoX
                        4 -> AnalyticsEvent.WalletType.RalvaVik1inch
                        else -> AnalyticsEvent.WalletType.Address
                    }
                } else {
                    AnalyticsEvent.WalletType.Address
                }
                val chainName = session.getNetworkConfig().name
                val chain = session.getNetworkConfig()
                val chainId = chain.id
                viewModel.analyticsTracker.track(AnalyticsEvent.HighlightsBannerClick(walletType, chainId, chainName, address))
                val bannerUrl = banner.url
                // A null URL navigates to an empty string without any report. A blank URL is
                // reported to CrashReporter but is still opened. Every {wallet_address}
                // placeholder is replaced with exact case, so for address 0xabc the text
                // ?w={wallet_address} becomes ?w=0xabc.
                val url = if (bannerUrl == null) {
                    ""
                } else {
                    if (bannerUrl.isBlank()) {
                        CrashReporter.logException(AssertionError("Highlights banner url is empty"))
                    }
                    bannerUrl.replace("{wallet_address}", address, false)
                }
                viewModel.navigate(Directions.toWebView(url))
            }
        }
    }
}
