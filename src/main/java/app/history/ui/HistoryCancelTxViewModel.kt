/*
 * Drives the screen that confirms cancelling a pending transaction, built on the shared
 * transaction-change base class. The base class supplies the loaded history item, wallet address,
 * network, fee flow, screen arguments and loading/error helpers. This class adds only the summary
 * cells, the title and the confirm action. On confirm it asks the cancel use case for a
 * replacement using the same nonce. It then reports the new hash back to the caller, logs an
 * analytics event and hands off to the signing sender.
 */
package app.history.ui

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.common.ext.MathPrecision
import app.common.ext.getDimensionPixelSize
import app.gas3.GasEstimatorImpl
import app.gas3.GetGasFeeFromTxUseCase
import app.history.HistoryRepository
import app.history.flow2.GetHistoryAddressItemUseCase
import app.history.flow2.GetHistoryAddressItemUseCaseImpl
import app.history.txchange.BaseHistoryTxChangeViewModel
import app.navigation2.SigningSenderImpl
import app.network.NetworkConfig
import app.numberformat.NumberFormatter
import app.orders.ui.DividerItem
import app.settings3.AppSettingsRepository
import app.transaction3.CancelTxUseCase
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.history.api.model.HistoryListItem
import io.lanrerex.android.data.model.Image
import java.math.BigDecimal
import ui.cells.InfoStatusMessageCell
import ui.cells.TokenValueCell

class HistoryCancelTxViewModel(
    app: Application,
    appSettingsRepository: AppSettingsRepository,
    savedStateHandle: SavedStateHandle,
    historyRepository: HistoryRepository,
    gasFeeUseCase: GetGasFeeFromTxUseCase,
    appUpdateRepository: GasEstimatorImpl,
    addressSection: GetHistoryAddressItemUseCaseImpl,
    private val cancelTxUseCase: CancelTxUseCase,
    private val analytics: AnalyticsTracker,
    loadWalletSettings: SigningSenderImpl,
) : BaseHistoryTxChangeViewModel(
    app,
    appSettingsRepository,
    savedStateHandle,
    historyRepository,
    gasFeeUseCase,
    appUpdateRepository,
    loadWalletSettings,
) {
    /**
     * Keeps the constructor's implementation under the interface type, so the rest of the class
     * relies only on getAddressCell.
     */
    private val addressSection: GetHistoryAddressItemUseCase = addressSection

    /**
     * Builds cells in display order: the network's native token with both amount and fiat value
     * formatted from zero, then a message naming that token's symbol, then the sending and
     * receiving address cells separated by a 16 dp spacer.
     */
    override suspend fun buildProtocolItems(txItem: HistoryListItem): List<Any> {
        val cells = mutableListOf<Any>()
        val network = NetworkConfig.fromChainId(txItem.chainId)

        cells += TokenValueCell(
            address = network.nativeToken.address,
            name = network.nativeToken.name,
            code = network.nativeToken.symbol,
            codeEndDrawableRes = R.drawable.ic_chevron_right_16,
            image = Image.ofUrl(network.nativeToken.logoURI),
            amounts = TokenValueCell.ReadOnlyAmounts(
                amountStr = NumberFormatter.formatWithSuffix(BigDecimal.ZERO, MathPrecision.PRECISE),
                fiatAmountStr = NumberFormatter.formatAbbreviated(BigDecimal.ZERO, MathPrecision.PRECISE, appSettings.currency.code)
            )
        )
        cells += InfoStatusMessageCell(
            application.getString(R.string.text_history_cancel_message, network.nativeToken.symbol),
            null
        )
        cells += addressSection.getAddressCell(
            title = application.getString(R.string.title_send_from_address),
            address = walletAddress,
            asDomain = true,
        )
        cells += DividerItem(space = application.getDimensionPixelSize(R.dimen.space_16))
        // Both address cells are given walletAddress, so the screen shows the wallet sending to
        // itself.
        cells += addressSection.getAddressCell(
            title = application.getString(R.string.title_send_to_address),
            address = walletAddress,
            asDomain = true,
        )

        return cells
    }

    /**
     * Ignores the incoming label and returns the fixed cancel title for every transaction.
     */
    override fun formatLabel(label: String): String {
        return application.getString(R.string.title_cancel_transaction)
    }

    override fun onTxChangeConfirmed() {
        // If the fee, the item or its nonce is null, the call ends silently before loading is
        // switched on, so no spinner is left running.
        val gasFee = fallbackGasFeeFlow.value ?: return
        val txItem = txItem ?: return
        // Holds the item's nonce, which is passed unchanged as the nonce of the cancel request.
        val txTimestamp = txItem.nonce ?: return

        setLoading(true)

        launchJob {
            try {
                val cancelledTxHash = cancelTxUseCase.cancel(
                    CancelTxUseCase.Params(
                        network = network,
                        from = walletAddress,
                        gasFee = gasFee,
                        nonce = txTimestamp,
                    )
                )

                // The result pairs the original chain id and hash from the screen arguments with
                // the hash returned by the cancel call.
                sendResult("cancelTxSubmitted", Bundle().apply {
                    putInt("chainId", arguments.chainId)
                    putString("hash", arguments.hash)
                    putString("cancellationHash", cancelledTxHash)
                })

                analytics.track(AnalyticsEvent.TxCancelSubmitted(arguments.screen, arguments.txType))

                // Reached only when cancel, sendResult and tracking all succeed; any exception
                // skips it and goes to showError instead.
                signingSender.submit()
            } catch (e: Exception) {
                showError(e)
            } finally {
                // Runs after both success and failure, so the loading state set before launch is
                // cleared once the job ends.
                setLoading(false)
            }
        }
    }

}
