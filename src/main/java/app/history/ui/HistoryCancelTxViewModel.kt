package app.history.ui

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.common.ext.shortenAddress
import app.confirm.ConfirmRow
import app.gas.storage.PridaVoRepositoryImpl
import app.gas3.GetGasFeeFromTxUseCase
import app.history.txchange.BaseHistoryTxChangeViewModel
import app.settings3.AppSettingsRepository
import app.transaction.NonceResolver
import app.transaction.TransactionSigner
import app.transaction.TransferTransactionFactory
import io.lanrerex.android.R
import kotlinx.serialization.json.JsonObject
import web3.Web3Api
import java.math.BigInteger

/**
 * Cancels a pending transaction: a zero transfer from the wallet to itself with the original
 * nonce and a higher fee takes its place.
 */
class HistoryCancelTxViewModel(
    app: Application,
    appSettingsRepository: AppSettingsRepository,
    savedStateHandle: SavedStateHandle,
    pridaVo: PridaVoRepositoryImpl,
    web3: Web3Api,
    nonceResolver: NonceResolver,
    signer: TransactionSigner,
    gasFeeUseCase: GetGasFeeFromTxUseCase,
) : BaseHistoryTxChangeViewModel(
    app, appSettingsRepository, savedStateHandle, pridaVo, web3, nonceResolver, signer, gasFeeUseCase,
) {

    // The "from" and "to" rows both show the wallet address, because a cancellation is sent from
    // the wallet to itself; the message names the coin that pays for it.
    override fun buildProtocolItems(tx: JsonObject): List<Any> = listOf(
        ConfirmRow(application.getString(R.string.title_send_from_address), walletAddress.shortenAddress()),
        ConfirmRow(application.getString(R.string.title_send_to_address), walletAddress.shortenAddress()),
        ConfirmRow(application.getString(R.string.text_history_cancel_message, network.nativeToken.symbol), ""),
    )

    /**
     * The incoming label is ignored, and every transaction gets the same cancel title.
     */
    override fun formatLabel(title: String): String = application.getString(R.string.title_cancel_transaction)

    override fun onTxChangeConfirmed() {
        // Confirming does nothing until the fee and the original transaction are loaded.
        if (txItem == null || fallbackGasFeeFlow.value == null) return
        launchJob {
            val transaction = TransferTransactionFactory().build(walletAddress, BigInteger.ZERO, true, null)
            replace(transaction, walletAddress) ?: return@launchJob
            // The original chain id and hash, so the list refreshes the cancelled transaction (the
            // submitted screen of the cancellation is already open).
            sendResult("cancelTxSubmitted", Bundle().apply {
                putInt("chainId", arguments.chainId)
                putString("hash", arguments.hash)
            })
        }
    }
}
