package app.fusion

import app.confirm.ConfirmRow
import fusion.FusionProcessor
import io.lanrerex.android.data.tx_decoder_history.api.model.HistoryDetailsResponse.ScreenButton
import io.lanrerex.android.data.tx_decoder_history.api.model.HistoryDetailsResponse.ScreenItemGroup
import items.FusionScreenType
import items.ItemGroup
import ui.cells.ChipItem

/**
 * The details rows as titled values (ConfirmRow, shown by app.confirm.ConfirmRowsAdapter): the
 * key's title and the value's text or title, group after group, the rows that open another screen
 * as ChipItem. Items with neither are left out. The full mapper to cells (app.confirmation.ConfirmationItemsMapper) and its adapter
 * (app.ui.txdetails.TxDecoderAdapter) are not in the build.
 */
class DetailsRowsProcessor : FusionProcessor {
    override suspend fun getAdapterItems(
        itemGroups: List<ScreenItemGroup>,
        buttons: List<ScreenButton>,
        isReview: Boolean,
        screenType: FusionScreenType,
    ): ItemGroup {
        val rows = itemGroups.flatMap { group ->
            group.items.mapNotNull { item ->
                val title = item.key?.value?.title
                val value = item.value?.value?.let { it.text ?: it.title }
                when {
                    title == null && value == null -> null
                    // The rows that open another screen (the order's fills, a fill's event): chevron rows, as
                    // app.confirmation.ConfirmationItemsMapper makes them.
                    item.key?.type == "order-fill" || item.value?.type == "show-event-details" -> ChipItem(title.orEmpty(), value)
                    else -> ConfirmRow(title.orEmpty(), value.orEmpty())
                }
            }
        }
        return ItemGroup(rows, null)
    }
}
