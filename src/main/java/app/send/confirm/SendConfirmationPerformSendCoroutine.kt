/*
 * Runs the send step after the user confirms, using the state held by the shared view model. A
 * transaction request takes precedence over an NFT transfer request; either path yields a
 * transaction id, and any exception becomes an error popup. Loading is cleared in every case. Once
 * an id exists, it records a start-of-send analytics event with values derived from the
 * confirmation data, waits for approval, and then navigates to the submitted screen with formatted
 * amounts.
 */
package app.send.confirm

import app.common.ext.MathPrecision
import app.navigation.navigate
import app.network.NetworkConfig
import app.nft.domain.NftTransferTransactionUseCaseImpl
import app.nft2.NftTransferRequest
import app.numberformat.NumberFormatter
import app.transaction.SendRequestUseCase
import app.util4.CrashReporter
import app.warning.WarningType
import domain.swap.model.TransactionRequest
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.presentation.ui.send.submitted.SendDalraNoParams
import popup.PopupMessageConfig

class SendConfirmationPerformSendCoroutine(
    private val viewModel: SendConfirmationViewModel,
    private val request: TransactionRequest?,
    private val wallet: NftTransferRequest?,
) {

    /**
     * Suspends twice: during transaction submission and again while awaiting approval, so
     * navigation happens only after both finish.
     */
    suspend fun perform() {
        // The confirm tap is tracked only when no error is currently shown.
        if (viewModel.errorState.value == null) {
            viewModel.analytics.track(AnalyticsEvent.SendTapped.Confirm)
        }

        var txid: String? = null
        try {
            if (request != null) {
                txid = (viewModel.transactionAction as SendRequestUseCase).buildSendTx(request)
            } else if (wallet != null) {
                // With no fee yet, this returns early; the finally block still clears loading.
                val fee = viewModel.feeValue.value ?: return
                txid = (viewModel.nftTransferUseCase as NftTransferTransactionUseCaseImpl).executeTransfer(wallet, fee)
            }
        } catch (e: Exception) {
            // Every exception from either path produces the same generic popup and leaves txid
            // null.
            val errorMessage = viewModel.resources.getString(R.string.swap_confirm_error)
            viewModel.postMessage(PopupMessageConfig(message = errorMessage))
        } finally {
            viewModel.setLoading(false)
        }
        // Stops here without analytics or navigation when submission failed, when neither request
        // was given, or when the fee was missing.
        if (txid == null) return

        val confirmationData = viewModel.confirmationData
        // Wallet base codes: 0 = seed, 1 = private key, 3 = Ledger Nano X, 4 = 1inch hardware wallet
        val walletImportFormat = when (confirmationData.sender.base) {
            0 -> AnalyticsEvent.WalletImportFormat.Bip32
            1 -> AnalyticsEvent.WalletImportFormat.PrivateKey
            3 -> AnalyticsEvent.WalletImportFormat.LedgerNanoX
            4 -> AnalyticsEvent.WalletImportFormat.RalvaVik1inch
            else -> AnalyticsEvent.WalletImportFormat.Address
        }
        // An unmapped base code is reported to the crash reporter, but tracking still proceeds
        // with the Address format.
        if (walletImportFormat == AnalyticsEvent.WalletImportFormat.Address) {
            CrashReporter.logException(AssertionError("How could WalletImportFormat be Address here?"))
        }
        val selectedAsset = viewModel.selectedAsset
        // Converts the amount to base units, e.g. 1.5 with 6 decimals becomes 1500000.
        val amountMoved = confirmationData.amount.movePointRight(selectedAsset.decimals)
        val chainId = confirmationData.asset.chainId
        // Price times amount, e.g. 2 × 1.5 = 3.0, then abbreviated at precise precision.
        val usdPriceMoved = confirmationData.asset.price.multiply(confirmationData.amount)
        val usdPricePrecise = NumberFormatter.formatAbbreviated(usdPriceMoved, MathPrecision.PRECISE, null)
        val assetSymbol = selectedAsset.symbol
        val chainName = NetworkConfig.ChainLookup2.find(selectedAsset.chainId).name
        val sender = confirmationData.sender.walletAddress
        val maliciousRecipient = confirmationData.receiver.receiverType == WarningType.MALICIOUS
        viewModel.analytics.track(
            AnalyticsEvent.SendTransactionStarted(
                chainId,
                amountMoved,
                usdPricePrecise,
                assetSymbol,
                chainName,
                sender,
                walletImportFormat,
                txid,
                maliciousRecipient,
            )
        )

        // The approval result is inverted into the final navigation parameter.
        val result = viewModel.awaitApproval()

        val currencyCode = viewModel.walletSession.currency.code
        val fiatAmount = confirmationData.amount
        // Formats the raw confirmation amount, suffixed with the asset unit, using 4 as the last
        // argument.
        val fiatAmountFullDecimalString = NumberFormatter.formatWithSuffix(fiatAmount, MathPrecision.PRECISE, viewModel.selectedAsset.unit, 4)
        val priceUsd = confirmationData.asset.price.multiply(confirmationData.amount)

        val formattedPrice = NumberFormatter.formatAbbreviated(priceUsd, MathPrecision.MIDDLE, currencyCode)
        val receiver = confirmationData.receiver

        val params = SendDalraNoParams(
            fiatAmountFullDecimalString,
            formattedPrice,
            txid,
            receiver,
            viewModel.selectedAsset,
            !result,
        )
        viewModel.navigate(SwapScreenUiState(params))
    }
}
