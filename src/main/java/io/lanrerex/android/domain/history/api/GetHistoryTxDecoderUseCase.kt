package io.lanrerex.android.domain.history.api

import io.lanrerex.android.data.history.api.model.HistoryListResponse
import kotlinx.serialization.Serializable

interface GetHistoryTxDecoderUseCase {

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
