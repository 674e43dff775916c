/*
 * Builds the confirmation screen for an Ethereum transaction by running a transaction-decoder
 * lookup and a fee estimate at the same time in the caller's scope. The decoder result supplies
 * the title, subtitle, rows and base item list. On timeout or error, it falls back to a raw JSON
 * dump of the transaction. Fee items, a marker item for two fixed contract addresses per network
 * and a nonce chip are then appended in that order, and everything goes into a ConfirmResult.
 */
package confirmation

import app.confirmation.ConfirmationItemsMapper
import app.decoder.DecoderJsonUseCase
import app.log2.AppLogger
import app.network.NetworkConfig
import app.network.ZkSyncEraNetwork
import confirm.ConfirmResult
import io.lanrerex.android.R
import io.lanrerex.android.data.model.Image
import io.lanrerex.android.data.tx_decoder.api.request.TxDecoderTransaction
import io.lanrerex.android.data.web3.api.model.EthTxItem
import items.FusionScreenType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withTimeoutOrNull
import ui.cells.ChipItem
import ui.cells.SameTypeDiffCallback
import java.util.UUID

class FillTxDecoderItems(
    private val useCaseImpl: TransactionSignerImpl,
    private val txItem: EthTxItem,
    private val isTxDecoderEnabled: Boolean,
    private val chain: NetworkConfig,
    private val requestId: String,
    private val image: Image?,
    private val feeSource: String,
) {
    /**
     * Runs as an extension on a CoroutineScope, so both async children belong to the caller's job.
     * The result is built only after both finish.
     */
    suspend operator fun CoroutineScope.invoke(): ConfirmResult {
        val useCaseImpl = this@FillTxDecoderItems.useCaseImpl
        val txItem = this@FillTxDecoderItems.txItem
        val feeSource = this@FillTxDecoderItems.feeSource
        // A fresh value on each call, sent only to the decoder. The header below uses the
        // constructor's requestId instead.
        val requestId = UUID.randomUUID().toString()
        val txDecoderDeferred = async {
            try {
                // After ten seconds the block yields null, so the elvis branch builds raw data
                // with the flag true. A thrown error reaches the catch, which passes false.
                withTimeoutOrNull(10_000L) {
                    val request = TxDecoderTransaction(
                        from = txItem.from ?: "",
                        to = txItem.to ?: "",
                        callData = txItem.callDataOrDefault(),
                        value = txItem.value ?: "",
                        gasPrice = txItem.gasPrice,
                        gas = txItem.gasLimit
                    )
                    // Both casts throw if the signer's collaborators are other types, and that
                    // also ends in the catch fallback.
                    val response = (useCaseImpl.dataSigner as DecoderJsonUseCase).getConfirmationTx(
                        requestId = requestId,
                        chainId = chain.chainId,
                        request = request
                    )
                    // Missing fields default to collapsed with no buttons.
                    val expandable = response.expandable ?: false
                    val buttons = response.buttons ?: emptyList()
                    val dataItems = (useCaseImpl.itemsMapper as ConfirmationItemsMapper).getAdapterItems(
                        response = response.data,
                        buttons = buttons,
                        expandable = expandable,
                        screenType = FusionScreenType.TX_DECODER
                    )
                    useCaseImpl.createDetailsRequest(response, dataItems)
                } ?: useCaseImpl.createRawDataRequest(useCaseImpl.json.encodeToString(EthTxItem.serializer(), txItem), true)
            } catch (error: Exception) {
                AppLogger.logException(error)
                useCaseImpl.createRawDataRequest(useCaseImpl.json.encodeToString(EthTxItem.serializer(), txItem), false)
            }
        }
        val feeEstimationDeferred = async {
            feeSource.prepareSignRequest(
                chain = chain,
                transactionItem = txItem,
                useCaseImpl = useCaseImpl
            )
        }
        // awaitAll rethrows if either child fails, but the decoder task catches Exception itself.
        // Once awaitAll returns, getCompleted has finished values to read.
        awaitAll(txDecoderDeferred, feeEstimationDeferred)

        val transactionRequest = txDecoderDeferred.getCompleted()
        val transactionItems = transactionRequest.items.toMutableList()
        // A null estimate adds no fee items. Otherwise the estimate's items follow the decoder
        // items.
        feeEstimationDeferred.getCompleted().also { amount ->
            if (amount != null) {
                transactionItems += useCaseImpl.gasRepository.estimateForAddress(
                    amount,
                    chain
                )
            }
        }
        // Both the network flag and the constructor flag must be set.
        if (chain.isFusionEnabled && isTxDecoderEnabled) {
            val contractAddress = if (chain == ZkSyncEraNetwork.instance) "0x6e2b76966cbd9cf4cc2fa0d76d24d5241e0abc2f" else "0x1111111254eeb25477b68fb85ed929f73a960582"
            val txContractAddress = if (chain == ZkSyncEraNetwork.instance) "0x6fd4383cb451173d5f9304f041c7bcbf27d561ff" else "0x111111125421ca6dc452d289314280a0f8842a65"
            // The match is case-insensitive against either address of the pair chosen for this
            // network. A null recipient never matches.
            if (txItem.to.equals(contractAddress, ignoreCase = true) || txItem.to.equals(txContractAddress, ignoreCase = true)) {
                transactionItems += SameTypeDiffCallback
            }
        }
        // Always appended last, after any fee and marker items.
        transactionItems += ChipItem(useCaseImpl.context.getString(R.string.nonce), null)

        return ConfirmResult(
            title = transactionRequest.title,
            header = ConfirmResult.Header(transactionRequest.subtitle, chain, this@FillTxDecoderItems.requestId, image),
            items = transactionItems,
            rows = transactionRequest.rows
        )
    }

}
