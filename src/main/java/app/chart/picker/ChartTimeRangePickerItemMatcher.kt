/*
 * Accepts a list entry for the picker delegate only when it is a ChartTimeRangePickerItem,
 * whatever its position.
 */
package app.chart.picker

internal class ChartTimeRangePickerItemMatcher : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any?, list: List<Any>, position: Int): Boolean =
        item is ChartTimeRangePickerItem
}
