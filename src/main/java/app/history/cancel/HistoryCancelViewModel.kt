/*
 * Builds the list for the screen that cancels a pending transaction and sends the cancellation
 * when the user confirms. The base class holds the shared state used here: wallet address,
 * network, arguments, loaded transaction item and fallback gas fee. This class supplies the list
 * cells, the title and the confirm action. The cells show a native-token amount of zero, sent from
 * the wallet address to that same address. On confirm it calls the cancel use case, then posts a
 * result bundle, tracks analytics and submits through the signing sender, in that order.
 */
package app.history.cancel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.common.ext.MathPrecision
import app.common.ext.getDimensionPixelSize
import app.gas3.GasFeeCalculator
import app.gas3.GetGasFeeFromTxUseCase
import app.history.HistoryRepository
import app.history.flow2.GetHistoryAddressItemUseCase
import app.history.flow2.GetHistoryAddressItemUseCaseImpl
import app.history.txchange.BaseHistoryTxChangeViewModel
import app.navigation2.NavigationHandler
import app.navigation2.NavigationTarget
import app.network.NetworkConfig
import app.orders.ui.DividerItem
import app.settings3.AdvancedSettingsRepository
import app.settings3.AppSettingsRepository
import app.transaction.NonceResolver
import app.transaction3.CancelTxUseCase
import ui.cells.InfoStatusMessageCell
import ui.cells.TokenValueCell
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.history.api.model.HistoryListItem
import io.lanrerex.android.data.model.Image
import java.math.BigDecimal

class HistoryCancelViewModel(
    application: Application,
    appSettingsRepository: AppSettingsRepository,
    advancedSettingsRepository: AdvancedSettingsRepository,
    nonceResolver: NonceResolver,
    navigationTarget: NavigationTarget,
    savedStateHandle: SavedStateHandle,
    historyRepository: HistoryRepository,
    getGasFeeFromTxUseCase: GetGasFeeFromTxUseCase,
    gasFeeCalculator: GasFeeCalculator,
    getHistoryAddressItemUseCase: GetHistoryAddressItemUseCaseImpl,
    private val cancelTxUseCase: CancelTxUseCase,
    private val analytics: AnalyticsTracker,
    navigationHandler: NavigationHandler,
) : BaseHistoryTxChangeViewModel(
    application,
    appSettingsRepository,
    advancedSettingsRepository,
    nonceResolver,
    navigationTarget,
    savedStateHandle,
    historyRepository,
    getGasFeeFromTxUseCase,
    gasFeeCalculator,
    navigationHandler,
) {

    /**
     * Exposed as the interface type, so the address cells below are built through
     * GetHistoryAddressItemUseCase.
     */
    val addressSection: GetHistoryAddressItemUseCase = getHistoryAddressItemUseCase

    /**
     * Builds the cells from the item's chain only; the token and fiat amounts never read values
     * from the item.
     */
    override suspend fun buildProtocolItems(item: HistoryListItem) = buildList {
        val network = NetworkConfig.findByChainId(item.chainId)
        // Both amounts are formatted from this zero, so the cell always shows a zero amount in the
        // user's currency.
        val zero = BigDecimal.ZERO
        val currencyCode = appSettingsRepository.currency.code
        val nativeToken = network.nativeToken

        this += TokenValueCell(
            tokenName = nativeToken.name,
            tokenSymbol = nativeToken.symbol,
            iconResId = R.drawable.ic_chevron_right_16,
            image = Image.ofUrl(nativeToken.logoUrl),
            amounts = TokenValueCell.ReadOnlyAmounts(
                amount = formatWithSuffix(
                    value = zero,
                    precision = MathPrecision.PRECISE,
                    maxSymbols = 6,
                ),
                fiatAmount = formatAbbreviated(
                    value = zero,
                    precision = MathPrecision.PRECISE,
                    currencyCode = currencyCode,
                ),
            ),
        )

        this += InfoStatusMessageCell(
            text = getString(
                R.string.text_history_cancel_message,
                nativeToken.symbol,
            ),
        )

        // The from cell and the to cell further down both get walletAddress, so the screen shows
        // the wallet sending to itself.
        this += addressSection.getAddressCell(
            label = getString(R.string.title_send_from_address),
            address = walletAddress,
            isClickable = true,
        )

        this += DividerItem(
            marginBottom = application.getDimensionPixelSize(R.dimen.space_16),
        )

        this += addressSection.getAddressCell(
            label = getString(R.string.title_send_to_address),
            address = walletAddress,
            isClickable = true,
        )
    }

    /**
     * Ignores the incoming label and always returns the cancel title.
     */
    override fun formatLabel(label: String): String {
        return getString(R.string.title_cancel_transaction)
    }

    /**
     * Runs only once three values are present: gas fee, transaction item and item timestamp.
     */
    override fun onTxChangeConfirmed() {
        // If any of the three is missing, the method returns before loading is set, and the tap
        // does nothing visible.
        val gasFee = fallbackGasFeeFlow.value ?: return
        val item = txItem ?: return
        val timestamp = item.timestamp ?: return

        // Loading is set before the job starts, and the finally block clears it whether the cancel
        // succeeds or throws.
        setLoading(true)

        launchJob {
            try {
                val hash = cancelTxUseCase.cancel(
                    params = CancelTxUseCase.Params(
                        network = network,
                        walletAddress = walletAddress,
                        gasFee = gasFee,
                        timestamp = timestamp,
                    ),
                )

                // Pairs the original chainId and hash from the arguments with the new cancellation
                // hash, so the receiver can link the two.
                val bundle = Bundle().apply {
                    putInt("chainId", arguments.chainId)
                    putString("hash", arguments.hash)
                    putString("cancellationHash", hash)
                }

                sendResult("cancelTxSubmitted", bundle)

                analytics.track(
                    AnalyticsEvent.CancelTxSubmitted(
                        screen = arguments.screen,
                        type = arguments.txType,
                    ),
                )

                // Reached only after the result and analytics steps succeed; an exception from the
                // cancel call skips all three and goes to showError.
                signingSender.submit()
            } catch (e: Exception) {
                showError(e)
            } finally {
                setLoading(false)
            }
        }
    }
}
