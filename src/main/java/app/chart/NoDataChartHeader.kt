/*
 * Header state with a title and price but no chart data; it matches only an equal
 * NoDataChartHeader.
 */
package app.chart

internal data class NoDataChartHeader(
  override val title: CharSequence?,
  override val formattedPrice: String,
) : ChartItem(title, formattedPrice) {
  override fun areContentsTheSame(other: Any): Boolean =
    other === this || (other is NoDataChartHeader && other == this)
}
