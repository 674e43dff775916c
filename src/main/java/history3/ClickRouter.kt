/*
 * Routes clicks to one of three fragment actions, chosen by the integer passed in. A value of 0
 * scrolls the history list to the sticky header. A value of 1 opens the currency picker on the buy
 * screen. Any other value opens the QR scanner for wallet import. Each branch casts the target to
 * the fragment type that branch expects, so pairing a selector with the wrong fragment throws
 * ClassCastException on click instead of failing at construction.
 */
package history3

import android.view.View
import app.base.BaseBottomNavigationFragment
import app.common.ext.scrollTowardsPositionDefault
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.entities.ScanQrParserType
import io.lanrerex.android.feature.add_new_wallet.api.nav.ImportWalletMode
import io.lanrerex.android.feature.history.impl.list.HistoryListFragment
import io.lanrerex.android.presentation.qrScanner.ScannerWarningMessage
import io.lanrerex.android.presentation.ui.brileria.token.quote.BuyFragment
import io.lanrerex.android.presentation.ui.newWallet.importation.ImportWalletFragment
import scanner.toQrScanner

class ClickRouter(
    private val target: BaseBottomNavigationFragment,
    private val useExplicitReceiver: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (useExplicitReceiver) {
            0 -> {
                // When the header is hidden, the offset steps one past the header item. For
                // example, headerPosition 5 with the header hidden scrolls to 6, and with the
                // header visible it scrolls to 5.
                val scrollOffset = if ((target as HistoryListFragment).binding.recyclerViewLayout.isHeaderVisible) 0 else 1
                val targetPosition = target.stickyHeaderDecoration.headerPosition + scrollOffset

                scrollTowardsPositionDefault(target.binding.recyclerViewLayout.recyclerView, targetPosition)
            }

            1 -> {
                val viewModel = (target as BuyFragment).viewModel
                val state = viewModel.state.value
                val currencies = state.currencies
                // Only open the picker when there is something to choose from
                if (!currencies.isNullOrEmpty()) {
                    val fiat = state.quote.fiat
                    // The picker receives the quote's current fiat as the preselected value and
                    // the list copied into an array, which navigation arguments require.
                    viewModel.navigate(viewModel.directions.toCurrencyPicker(fiat, currencies.toTypedArray()))
                }
            }

            else -> {
                val viewModel = (target as ImportWalletFragment).viewModel
                // Watch mode accepts only Ethereum addresses from the scanner. Import mode accepts
                // a private key or seed words.
                val types = when (viewModel.mode.value) {
                    ImportWalletMode.WATCH -> arrayOf(ScanQrParserType.ETHEREUM_ADDRESS)
                    ImportWalletMode.IMPORT -> arrayOf(ScanQrParserType.PRIVATE_KEY, ScanQrParserType.SEED_WORD)
                }
                viewModel.navigate(
                    toQrScanner(
                        "import_scanner_request",
                        viewModel.chainsRepository.selectedChain().id,
                        types,
                        AnalyticsEvent.Screen.WalletImport,
                        ScannerWarningMessage.IMPORT_WARNINGS
                    )
                )
            }
        }
    }
}
