/*
 * Selects the no-data delegate only for NoChartDataItem values.
 */
package app.chart

internal val NoChartDataItemPredicate: (Any?, List<Any?>, Int) -> Boolean = { item, _, _ -> item is NoChartDataItem }
