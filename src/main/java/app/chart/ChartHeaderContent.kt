/*
 * Header row for loaded chart data: price, selected range, and the period change with its color
 * attribute and icon.
 */
package app.chart

import android.graphics.drawable.Drawable

internal data class ChartHeaderContent(
    override val title: CharSequence?,
    override val formattedPrice: String,
    val selectedTimeRange: String,
    val changesOverPeriod: String,
    val changesOverPeriodColorAttr: Int,
    val changesOverPeriodDrawable: Drawable?,
) : ChartItem(title, formattedPrice) {
    /**
     * Matches only an equal ChartHeaderContent.
     */
    override fun areContentsTheSame(other: Any): Boolean =
        other === this || (other is ChartHeaderContent && other == this)
}
