package listeners

import android.view.View
import app.browser.BrowserRoute
import app.mvvm.launchTask
import app.mvvm.navigateTo
import app.swap2.ApproveClickTask
import app.swap2.SwapButtonState
import app.swap2.SwapButtonStateResolver
import app.swap2.SwapClickTask
import app.swap2.SwapController
import app.util4.CrashReporter
import io.lanrerex.android.addressbook.EditContactFragmentParams
import io.lanrerex.android.addressbook.address_contact.NewAddressToContactFragment
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.feature.showcase_watch_only.api.WatchOnlyDialogParams
import io.lanrerex.android.feature.showcase_watch_only.api.WatchOnlyDialogType
import wallets.banner.MainWalletsBannerController

/**
 * One listener class serves several screens: kind selects the branch and decides which type object
 * is cast to, so a mismatched pair fails with ClassCastException on click.
 */
class ViewClickListener(private val kind: Int, private val `object`: Any) : View.OnClickListener  {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val fragment = `object` as NewAddressToContactFragment
                val viewModel = fragment.viewModelDelegate.value
                val params = viewModel.params
                viewModel.analytics.track(AnalyticsEvent.NewContactClick(params.fromScreen))
                val editParams = EditContactFragmentParams(
                    address = params.address,
                    addressName = params.addressName,
                    popupTo = params.popupTo,
                    fromScreen = params.fromScreen
                )
                viewModel.navigateTo(viewModel.router.editContact(editParams))
            }
            2 -> {
                val controller = `object` as SwapController
                val viewModel = controller.viewModel
                // No quote state yet means the click does nothing.
                val state = viewModel.quoteState.value ?: return
                // The button state combines the quote with the current wallet, so the same quote
                // can lead to different actions per wallet.
                val composedState = SwapButtonStateResolver.resolve(state, controller.walletViewModel.currentWallet.value)
                // Loading, error, hidden and no-wallet states ignore the click on purpose; only
                // the listed states act.
                when (composedState) {
                    SwapButtonState.Unavailable -> viewModel.navigateTo(viewModel.router.mainScreen())
                    SwapButtonState.NoBalance -> {
                        val approveViewModel = controller.approveViewModel
                        approveViewModel.analytics.track(AnalyticsEvent.NoBalanceSwapClick)
                        // No balance starts the approve flow rather than the swap itself.
                        approveViewModel.launchTask(block = ApproveClickTask(approveViewModel, null))
                    }
                    SwapButtonState.Ready -> viewModel.analytics.track(AnalyticsEvent.ReadySwapClick)
                    is SwapButtonState.Error, SwapButtonState.Loading,
                    SwapButtonState.NoWallet, SwapButtonState.Hidden -> {
                    }
                    SwapButtonState.WarningVisible,
                    SwapButtonState.WarningHidden -> viewModel.launchTask(block = SwapClickTask(viewModel, null))
                    // Disabled is tracked as a watch-only click and opens the watch-only dialog
                    // for the swap screen.
                    SwapButtonState.Disabled -> {
                        viewModel.analytics.track(AnalyticsEvent.WatchOnlySwapClick)
                        val params = WatchOnlyDialogParams(WatchOnlyDialogType.OTHERS, AnalyticsEvent.Screen.Swap)
                        viewModel.navigateTo(viewModel.watchOnlyRouter.showWatchOnlyDialog(params))
                    }
                    else -> {
                    }
                }
            }
            else -> {
                val controller = `object` as MainWalletsBannerController
                val viewModel = controller.viewModel
                val session = viewModel.walletSession
                // Without a current address or a banner the click is dropped, and nothing is
                // tracked.
                val address = session.currentAddress() ?: return
                val banner = viewModel.highlightsBanner.get() ?: return
                val data = viewModel.wallets.find(address)
                // Unknown base values and wallets not found both report as Address.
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
                val chainName = session.currentChain()?.name
                val chain = session.currentChain()
                // A missing chain is sent to analytics as id -1 with a null name.
                val chainId = if (chain != null) chain.id else -1
                viewModel.analytics.track(AnalyticsEvent.HighlightsBannerClick(walletType, chainId, chainName, address))
                val bannerUrl = banner.url
                // A null url navigates to an empty url; a blank one is reported but still opened.
                val url = if (bannerUrl == null) {
                    ""
                } else {
                    if (bannerUrl.isBlank()) {
                        CrashReporter.report(AssertionError("Highlights banner url is empty"))
                    }
                    // Every {wallet_address} placeholder is replaced with the current address,
                    // matching case exactly.
                    bannerUrl.replace("{wallet_address}", address, false)
                }
                viewModel.navigateTo(BrowserRoute.create(url))
            }
        }
    }
}
