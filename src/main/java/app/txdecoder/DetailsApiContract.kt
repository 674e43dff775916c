package app.txdecoder

import io.lanrerex.android.data.tx_decoder.api.request.TxDecoderTransaction
import io.lanrerex.android.data.tx_decoder_history.api.model.HistoryDetailsResponse

/**
 * The transaction decoder's calls (implemented by app.decoder.DecoderJsonUseCase, which runs them
 * in the decoder page's script).
 */
interface DetailsApiContract {

    suspend fun getConfirmationOperation(address: String, chainId: Int, chainCode: String, data: String, isOperation: Boolean): HistoryDetailsResponse

    suspend fun getConfirmationTx(address: String, chainId: Int, tx: TxDecoderTransaction): HistoryDetailsResponse

    suspend fun getPendingHistoryDetails(chainId: Int, txHash: String): HistoryDetailsResponse

    /** The history list item of a sent transaction not mined yet, as the decoder's JSON string. */
    suspend fun getPendingItem(requestId: String, chainId: Int, transactionRequest: TxDecoderTransaction): String
}
