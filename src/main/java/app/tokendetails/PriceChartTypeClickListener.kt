/*
 * Handles clicks on the price label of the chart type picker and reports a switch only when the
 * chart is not already showing price.
 */
package app.tokendetails

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.feature.token_details.impl.databinding.ItemTokenDetailsChartTypePickerBinding

internal class PriceChartTypeClickListener(
    private val adapter: AdapterDelegateViewBindingViewHolder<TokenDetailsChartTypePickerItem, ItemTokenDetailsChartTypePickerBinding>,
    private val onChartTypeClicked: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The item is read at click time, so after a rebind the current selection decides; a click
        // on the already selected price label does nothing.
        if (!adapter.item.isTokenPriceSelected) {
            onChartTypeClicked()
        }
    }
}
