/*
 * Pushes the bound picker item's intervals, then its selection, into the picker view each time the
 * holder is bound.
 */
package app.chart.picker

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.core.ui.databinding.ItemChartTimeRangePickerBinding

internal class TimeRangesUpdater(
    val adapter: AdapterDelegateViewBindingViewHolder<ChartTimeRangePickerItem, ItemChartTimeRangePickerBinding>
) : (List<Any>) -> Unit {
    /**
     * The payload is ignored, so every bind sets both values in full.
     */
    override fun invoke(payload: List<Any>) {
        adapter.binding.rootView.setItems(adapter.item.timeRanges)
        adapter.binding.rootView.setSelectedInterval(adapter.item.selectedInterval)
    }
}
