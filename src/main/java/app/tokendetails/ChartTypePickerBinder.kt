/*
 * Colors the two labels of the chart type picker so that exactly one of them looks selected. Both
 * theme colors are resolved from the row's context on every bind, so a theme change is picked up
 * on the next bind.
 */
package app.tokendetails

import app.common.ext.resolveThemeColor
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.R
import io.lanrerex.android.feature.token_details.impl.databinding.ItemTokenDetailsChartTypePickerBinding

internal class ChartTypePickerBinder(
    private val adapter: AdapterDelegateViewBindingViewHolder<TokenDetailsChartTypePickerItem, ItemTokenDetailsChartTypePickerBinding>
) : (List<Any>) -> Unit {
    override fun invoke(items: List<Any>) {
        val primaryColor = adapter.binding.root.context.resolveThemeColor(R.attr.text_icons_main)
        val secondaryColor =
            adapter.binding.root.context.resolveThemeColor(R.attr.text_icons_gray_500)
        // The two labels always take opposite colors: with isTokenPriceSelected true, priceText
        // gets text_icons_main and valueText gets text_icons_gray_500, and the other way round
        // when it is false.
        adapter.binding.priceText.setTextColor(
            if (adapter.item.isTokenPriceSelected) primaryColor else secondaryColor
        )
        adapter.binding.valueText.setTextColor(
            if (adapter.item.isTokenPriceSelected) secondaryColor else primaryColor
        )
    }
}
