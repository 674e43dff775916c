/*
 * Placeholder header while chart data loads; it has a title but no price.
 */
package app.chart

internal data class LoadingChartHeader(
  override val title: CharSequence?,
) : ChartItem(title, null) {
  override fun areContentsTheSame(other: Any): Boolean =
    other === this || (other is LoadingChartHeader && other == this)
}
