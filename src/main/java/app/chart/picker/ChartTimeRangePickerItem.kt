/*
 * Holds the picker's state (the chosen interval and the offered intervals) and tells a differ how
 * to compare two such items.
 */
package app.chart.picker

import app.diff.ItemDiffer
import io.lanrerex.android.data.entities.ChartInterval

data class ChartTimeRangePickerItem(
    val selectedInterval: ChartInterval,
    val timeRanges: List<ChartInterval>,
) : ItemDiffer {

    /**
     * Any two picker items count as the same row, so a change of intervals updates that row in
     * place.
     */
    override fun areItemTheSame(diffItem: Any?): Boolean = diffItem is ChartTimeRangePickerItem

    override fun areContentsTheSame(diffItem: Any?): Boolean = this == diffItem

    override fun getChangePayload(diffItem: Any?): Any? = null
}
