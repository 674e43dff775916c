/*
 * Sets up a time-range picker view holder: the click reference is attached once, and
 * TimeRangesUpdater is registered to run on every bind.
 */
package app.chart.picker

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.tokendetails.IntervalClickReference
import io.lanrerex.android.core.ui.databinding.ItemChartTimeRangePickerBinding

internal class ChartTimeRangePickerDelegate(
    val itemClickListener: IntervalClickReference
) : (AdapterDelegateViewBindingViewHolder<ChartTimeRangePickerItem, ItemChartTimeRangePickerBinding>) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<ChartTimeRangePickerItem, ItemChartTimeRangePickerBinding>
    ) {
        holder.binding.rootView.setItemClickListener(itemClickListener)
        // The updater reads holder.item only when it runs, so it always sees the item bound at
        // that moment.
        holder.bind(TimeRangesUpdater(holder))
    }
}
