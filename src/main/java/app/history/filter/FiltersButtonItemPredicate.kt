/*
 * Matches an adapter position only when its item is a HistoryFiltersButtonUiItem.
 */
package app.history.filter

internal class FiltersButtonItemPredicate : Function3<Any?, List<Any>, Int, Boolean> {
    override fun invoke(item: Any?, list: List<Any>, position: Int): Boolean {
        return item is HistoryFiltersButtonUiItem
    }
}
