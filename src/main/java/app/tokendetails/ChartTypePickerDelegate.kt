/*
 * Sets up a chart type picker view holder by attaching click listeners to both labels and
 * registering ChartTypePickerBinder for binding. The listeners are set once per holder and read
 * the current item when clicked.
 */
package app.tokendetails

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.feature.token_details.impl.databinding.ItemTokenDetailsChartTypePickerBinding

internal class ChartTypePickerDelegate(private val onChartTypeClicked: () -> Unit) :
    (AdapterDelegateViewBindingViewHolder<TokenDetailsChartTypePickerItem, ItemTokenDetailsChartTypePickerBinding>) -> Unit {
    override fun invoke(
        adapter: AdapterDelegateViewBindingViewHolder<TokenDetailsChartTypePickerItem, ItemTokenDetailsChartTypePickerBinding>
    ) {
        // Each listener calls onChartTypeClicked only when its own label is not the selected one,
        // so the callback means toggle.
        adapter.binding.priceText.setOnClickListener(PriceChartTypeClickListener(adapter, onChartTypeClicked))
        adapter.binding.valueText.setOnClickListener(ValueChartTypeClickListener(adapter, onChartTypeClicked))
        adapter.bind(ChartTypePickerBinder(adapter))
    }
}
