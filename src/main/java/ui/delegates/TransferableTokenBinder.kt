/*
 * Shows a transferable token's fiat amount, token amount and image on each bind.
 */
package ui.delegates

import app.common.ext.setImage
import io.lanrerex.android.core.ui.databinding.ItemTransferableTokenBinding
import ui.cells.TokenValueCell
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class TransferableTokenBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<TransferableTokenItem, ItemTransferableTokenBinding>
): (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        // Amounts of any other type cast to null. That sets both amount texts to null, which
        // clears them instead of keeping the previous row's values.
        val amounts = holder.item.tokenItem.amounts as? TokenValueCell.ReadOnlyAmounts
        holder.binding.apply {
            fiatAmountText.text = amounts?.fiatAmountStr
            amountText.text = amounts?.amountStr
            tokenImage.setImage(holder.item.tokenItem.image)
        }
    }
}
