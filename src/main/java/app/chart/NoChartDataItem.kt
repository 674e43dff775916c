/*
 * No-data row; areItemTheSame returns false for any other value, so it never matches an earlier
 * item.
 */
package app.chart

import app.diff.ItemDiffer

internal data class NoChartDataItem(
  val noDataChartCanBeReported: Boolean
) : ItemDiffer {
  override fun areItemTheSame(other: Any): Boolean = false
  override fun areContentsTheSame(other: Any): Boolean = equals(other)
  override fun getChangePayload(other: Any): Any? = null
}
