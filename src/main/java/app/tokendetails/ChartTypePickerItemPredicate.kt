/*
 * Matches TokenDetailsChartTypePickerItem entries by type alone, ignoring the list and position.
 */
package app.tokendetails

class ChartTypePickerItemPredicate : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int) =
        item is TokenDetailsChartTypePickerItem
}
