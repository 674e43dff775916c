/*
 * Fills an order fill cell from the holder's current item each time the cell is bound. The blur
 * flag is read once per bind and applied to the token and fiat amounts before their text is set.
 * The token amount colour is resolved from the holder's context using the item's textColorIndex.
 */
package app.orders.ui

import app.common.ext.resolveThemeColor
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.migrations.applyItemStyle
import io.lanrerex.android.core.ui.databinding.CellOrderFillBinding

class OrderFillBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<OrderFillItem, CellOrderFillBinding>,
    private val blurProvider: BlurProvider
) : (List<ListItem>) -> Unit {
    override fun invoke(items: List<ListItem>) {
        holder.binding.root.applyItemStyle(holder.item)
        val isNumbersBlurred = blurProvider.isBlurred()
        val binding = holder.binding

        binding.filledText.setText(holder.item.amount)
        binding.tokenNameText.setText(holder.item.tokenName)

        binding.tokenAmountText.setBlurred(isNumbersBlurred)
        binding.tokenAmountText.setText(holder.item.balance)
        binding.tokenAmountText.setTextColor(holder.context.resolveThemeColor(holder.item.textColorIndex))

        binding.fiatAmountText.setBlurred(isNumbersBlurred)
        binding.fiatAmountText.setText(holder.item.fiatValue)
    }
}
