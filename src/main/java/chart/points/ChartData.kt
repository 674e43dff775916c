/*
 * Bundles chart points with optional transactions and an optional base value.
 */
package chart.points

import io.lanrerex.android.data.tokens.api.model.ChartPoint

class ChartData(
    val points: Array<ChartPoint>,
    val transactions: List<ChartTransaction> = emptyList(),
    val baseValue: Double? = null,
)
