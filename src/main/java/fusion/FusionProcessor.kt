package fusion

import io.lanrerex.android.data.tx_decoder_history.api.model.HistoryDetailsResponse.ScreenButton
import io.lanrerex.android.data.tx_decoder_history.api.model.HistoryDetailsResponse.ScreenItemGroup
import items.FusionScreenType
import items.ItemGroup

/**
 * Turns the server's screen item groups (history details, tx decoder) into the rows of a list
 * (implemented by app.confirmation.ConfirmationItemsMapper and app.fusion.DetailsRowsProcessor).
 */
interface FusionProcessor {
    suspend fun getAdapterItems(
        itemGroups: List<ScreenItemGroup>,
        buttons: List<ScreenButton>,
        isReview: Boolean,
        screenType: FusionScreenType,
    ): ItemGroup
}
