/*
 * Decodes a pending transaction for the history list. It copies the transaction's fields into a
 * decoder request, sends that request through the details API contract, and parses the returned
 * string into a ListItemResponse with the injected Json instance. A malformed or mismatched
 * response makes decodeFromString throw, and the exception reaches the caller.
 */
package app.history.flow2

import app.txdecoder.DetailsApiContract
import io.lanrerex.android.data.history.api.model.PendingTransactionInfo
import io.lanrerex.android.data.tx_decoder.api.request.TxDecoderTransaction
import io.lanrerex.android.domain.history.api.GetHistoryTxDecoderUseCase
import kotlinx.serialization.json.Json

internal class HistoryTxDecoderUseCaseImpl (
    private val json: Json,
    private val requestConfig: DetailsApiContract,
) : GetHistoryTxDecoderUseCase {

    override suspend fun getListItem(
        chainId: Int,
        transaction: PendingTransactionInfo
    ): GetHistoryTxDecoderUseCase.ListItemResponse {
        // Every call sends the same constant request id.
        return requestConfig.getPendingItem(
            requestId = "pending_tx_request_id",
            chainId = chainId,
            transactionRequest = TxDecoderTransaction(
                fromAddress = transaction.fromAddress,
                toAddress = transaction.toAddress,
                calldata = transaction.calldata,
                value = transaction.value,
                gasPrice = transaction.gasPrice,
                gasLimit = transaction.gasLimit,
                hash = transaction.hash,
            ),
        ).let {
            json.decodeFromString(GetHistoryTxDecoderUseCase.ListItemResponse.serializer(), it)
        }
    }
}
