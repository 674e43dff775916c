package app.history.flow2

import app.history.domain.HistoryFiltersUseCase
import io.lanrerex.android.data.history.api.model.HistoryListItem
import io.lanrerex.android.domain.history.api.model.HistoryFiltersSettings

class HistoryFiltersMapper : HistoryFiltersUseCase {
    /**
     * Maps [HistoryFiltersSettings] to the appropriate [HistoryFilterAction] and applies it to the provided list of [HistoryListItem].
     *
     * This function handles various filter settings, including search query, active status,
     * time range, specific chain and token, transaction type, and scam filters.
     * It uses a single filter action ([HistoryFilterAction.TokenSymbolFilter]) when a query is set,
     * and a composite filter action otherwise.
     *
     * @param list The items to filter.
     * @param settings The filter settings to apply.
     * @return false when a filter tells that no later page can match (the time range).
     */
    override suspend fun toFilters(list: MutableList<HistoryListItem>, settings: HistoryFiltersSettings): Boolean {
        return when {
            // Handle search query action filter first (search by token symbol)
            settings.query != null -> {
                // A query replaces every other filter, including the NFT and scam filters.
                HistoryFilterAction.TokenSymbolFilter(settings.query!!)
            }

            // Handle various filters
            else -> {
                // Without a query the NFT and transaction type filters always apply; the rest
                // depend on settings.
                val actions = mutableListOf<HistoryFilterAction>()

                // Filter out NFTs
                actions.add(HistoryFilterAction.NonNftFilter)

                // Filter by status if active filtering is enabled
                if (settings.isOnlyActive) {
                    actions.add(HistoryFilterAction.StatusFilter)
                }

                // Apply time range filter if specified
                settings.fromTimeMillis?.let { from ->
                    settings.toTimeMillis?.let { to ->
                        actions.add(HistoryFilterAction.TimeRangeFilter(from, to))
                    }
                }

                // Apply specific chain and token filter if provided
                settings.token?.let { token ->
                    actions.add(HistoryFilterAction.ChainTokenFilter(token.chainId, token.address))
                }

                // Apply transaction type filter
                actions.add(HistoryFilterAction.TxTypeFilter(settings.transactionType))

                // Add scam filters based on the provided scam filtering preferences
                if (settings.scamFilters.hideScam) {
                    // hideScam, hideSuspicious and hideNonListed each add their own filter
                    // independently, so any mix of them can apply.
                    actions.add(HistoryFilterAction.UnflaggedFilter)
                }
                if (settings.scamFilters.hideSuspicious) {
                    actions.add(HistoryFilterAction.NotHiddenFilter)
                }
                if (settings.scamFilters.hideNonListed) {
                    actions.add(HistoryFilterAction.NonListedFilter)
                }

                // Combine all actions into one filter action
                HistoryFilterAction.CompositeFilterAction(ArrayList(actions))
            }
        }.filter(list)
    }
}
