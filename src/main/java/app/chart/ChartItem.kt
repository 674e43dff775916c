/*
 * Base of the header states; any two ChartItem values count as the same row and differ only by
 * contents.
 */
package app.chart

import app.diff.ItemDiffer

internal sealed class ChartItem(
  open val title: CharSequence?,
  open val formattedPrice: String?,
) : ItemDiffer {
  override fun areItemTheSame(other: Any): Boolean = other === this || other is ChartItem
  override fun areContentsTheSame(other: Any): Boolean = equals(other)
  override fun getChangePayload(other: Any): Any? = null
}
