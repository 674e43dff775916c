/*
 * A main dot line, an optional second line and an optional average-line percent.
 */
package chart.state

data class TwoLineChartState(
    val mainLine: List<ChartViewLineDot>,
    val secondaryLine: List<ChartViewLineDot>? = null,
    val avgLinePercent: Float? = null
)
