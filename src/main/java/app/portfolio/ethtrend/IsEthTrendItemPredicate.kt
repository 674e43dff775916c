/*
 * Matches rows by type alone; the list and position arguments are ignored.
 */
package app.portfolio.ethtrend

internal val IsEthTrendItemPredicate: (Any?, List<Any?>, Int) -> Boolean = { item, _, _ ->
    item is PortfolioEthTrend
}
