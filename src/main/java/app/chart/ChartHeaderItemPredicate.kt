/*
 * Selects the header delegate for any ChartItem, ignoring list and position.
 */
package app.chart

internal val ChartHeaderItemPredicate: (Any?, List<Any?>, Int) -> Boolean = { item, _, _ -> item is ChartItem }
