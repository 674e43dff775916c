/*
 * Filters a mutable list of history items in place and reports whether the list as received met a
 * whole-list condition. Each BaseFilterAction subclass supplies a per-item predicate. filter first
 * evaluates passesAll on the full list, then removes the items that do not match, working from the
 * end backwards. Of the filters shown, only TimeRangeFilter overrides passesAll, so the others
 * always return true. CompositeFilterAction runs its filters in order on one shared list, so each
 * filter sees only what the earlier ones kept.
 */
package app.history.flow2

import activity.TransactionType
import io.lanrerex.android.data.history.api.model.HistoryListItem

internal sealed interface HistoryFilterAction {

    suspend fun filter(items: MutableList<HistoryListItem>): Boolean
    
    abstract class BaseFilterAction : HistoryFilterAction
    {
        override suspend fun filter(items: MutableList<HistoryListItem>): Boolean
        {
            // Runs on the list before pruning, so it sees every item, including those removed below.
            val passes = passesAll(items)

            // Walking the indices from last to first keeps the indices still to be visited valid
            // after each removeAt; walking forward would skip the item that slides into a removed
            // slot.
            items.indices.reversed().forEach { i ->
                if (!matches(items[i])) items.removeAt(i)
            }

            return passes
        }

        // True keeps the item and false removes it from the list.
        abstract fun matches(item: HistoryListItem): Boolean

        // The default accepts any list; an override reports a condition over the whole list,
        // checked before any item is pruned.
        open fun passesAll(items: List<HistoryListItem>): Boolean
        {
            return true
        }
    }

    object NotHiddenFilter : BaseFilterAction()
    {

        override fun matches(item: HistoryListItem): Boolean {
            return !item.isSuspicious
        }
    }

    object NonNftFilter : BaseFilterAction()
    {

        override fun matches(item: HistoryListItem): Boolean {
            return !item.keywords.contains("nft")
        }
    }

    object NonListedFilter : BaseFilterAction()
    {

        override fun matches(item: HistoryListItem): Boolean {
            return !item.keywords.contains("non-listed")
        }
    }

    object UnflaggedFilter : BaseFilterAction()
    {

        override fun matches(item: HistoryListItem): Boolean {
            return !item.isScam
        }
    }

    class TimeRangeFilter (
        private val fromTimestamp: Long,
        private val toTimestamp: Long,
    ) : BaseFilterAction()
    {

        override fun matches(item: HistoryListItem): Boolean {
            // Both bounds are inclusive; for example, the range 1000..2000 keeps items at 1000 and
            // 2000 and drops one at 999.
            return fromTimestamp <= item.timeMs && item.timeMs <= toTimestamp
        }

        /**
         * Runs before matches removes anything below fromTimestamp, so it sees the unpruned list.
         */
        override fun passesAll(items: List<HistoryListItem>): Boolean {
            // False as soon as any item is older than the range start
            return items.all { it.timeMs >= fromTimestamp }
        }
    }

    class ChainTokenFilter (
        private val chainId: Int,
        private val tokenAddress: String,
    ) : BaseFilterAction()
    {

        override fun matches(item: HistoryListItem): Boolean {
            // An item must be on the same chain and have at least one icon whose address equals
            // tokenAddress exactly; items with null icons never match.
            return item.chainId == chainId
                    && item.content.icons.orEmpty().any { it.address == tokenAddress }
        }
    }

    class TokenSymbolFilter (
        private val symbol: String,
    ) : BaseFilterAction()
    {

        override fun matches(item: HistoryListItem): Boolean {
            // This is a case-insensitive substring match on either the title or the subtitle text;
            // a missing title or subtitle counts as no match there.
            return (item.content.title?.text?.contains(symbol, true) ?: false)
                    || (item.content.subTitle?.text?.contains(symbol, true) ?: false)
        }
    }

    object StatusFilter : BaseFilterAction()
    {

        override fun matches(item: HistoryListItem): Boolean {
            return item.status == 1
        }
    }

    class TxTypeFilter (
        private val type: TransactionType,
    ) : BaseFilterAction()
    {
        /**
         * Maps the chosen type to the keyword tag that marks it on an item; ALL maps to null,
         * which means no keyword check.
         */
        private val typeTag: String? = when (type) {
            TransactionType.ALL -> null
            TransactionType.TRADE -> "trade-type"
            TransactionType.SEND -> "send-type"
            TransactionType.RECEIVE -> "receive-type"
            TransactionType.CLAIM -> "claim-type"
            TransactionType.STAKE -> "stake-type"
            TransactionType.OTHER -> "other-type"
        }

        override fun matches(item: HistoryListItem): Boolean {
            val tag = typeTag

            if (tag == null) {
                // Type ALL
                return true
            } else if (type == TransactionType.TRADE
                && item.type == 2
            ) {
                // A trade also matches through item.type == 2, even when no trade-type keyword is
                // present.
                return true
            } else {
                // OTHER matches items with no keywords, or with any keyword outside the six type
                // tags; for example, ["nft"] counts as other, but ["send-type"] does not. The
                // other types need their exact tag among the keywords.
                return (tag == "other-type" && item.keywords.isEmpty())
                        || item.keywords.any {
                            it == tag || (
                                tag == "other-type"
                                        && (it !in listOf(
                                    "trade-type",
                                    "send-type",
                                    "receive-type",
                                    "claim-type",
                                    "stake-type",
                                    "other-type",
                                ))
                            )
                        }
            }
        }
    }

    class CompositeFilterAction (
        private val filters: ArrayList<HistoryFilterAction>,
    ) : HistoryFilterAction
    {
        // Every filter runs and prunes the list, even after one has returned false.
        override suspend fun filter(items: MutableList<HistoryListItem>): Boolean {
            // With an empty filter list the result is true and the items are left unchanged; a
            // later filter's passesAll sees the list already pruned by earlier filters.
            return filters.map { it.filter(items) }.all { it }
        }
    }
}
