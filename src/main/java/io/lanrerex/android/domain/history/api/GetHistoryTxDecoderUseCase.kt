package io.lanrerex.android.domain.history.api

import io.lanrerex.android.data.history.api.model.HistoryListResponse
import io.lanrerex.android.data.history.api.model.PendingTransactionInfo
import kotlinx.serialization.Serializable

interface GetHistoryTxDecoderUseCase {

    /** The list item the details API makes of a transaction that is not mined yet. */
    suspend fun getListItem(chainId: Int, transaction: PendingTransactionInfo): ListItemResponse

    /**
     * Serializable pairing of a history item with its data string, so both can be encoded and
     * decoded together.
     */
    @Serializable
    class ListItemResponse(
        val item: HistoryListResponse.ViewItem,
        val data: String,
    )
}
