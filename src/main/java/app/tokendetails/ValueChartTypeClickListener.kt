/*
 * Handles clicks on the value label of the chart type picker and reports a switch only while price
 * is the selected chart type.
 */
package app.tokendetails

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.feature.token_details.impl.databinding.ItemTokenDetailsChartTypePickerBinding

internal class ValueChartTypeClickListener(
    private val adapter: AdapterDelegateViewBindingViewHolder<TokenDetailsChartTypePickerItem, ItemTokenDetailsChartTypePickerBinding>,
    private val onChartTypeClicked: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The item is read at click time; when value is already selected (isTokenPriceSelected
        // false), a click does nothing.
        if (adapter.item.isTokenPriceSelected) {
            onChartTypeClicked()
        }
    }
}
