package ui.delegates

import app.common.ext.setImage
import io.lanrerex.android.core.ui.databinding.ItemTransferableTokenBinding
import ui.cells.TokenValueCell
import xl.a_2

class TransferableTokenBinder(
    private val holder: a_2<TransferableTokenItem, ItemTransferableTokenBinding>
): (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        // Amounts that are not ReadOnlyAmounts give null here, which clears both amount texts
        // rather than keeping earlier values.
        val amounts = holder.x().tokenItem.amounts as? TokenValueCell.ReadOnlyAmounts
        holder.Z.apply {
            fiatAmountText.text = amounts?.fiatAmountStr
            amountText.text = amounts?.amountStr
            tokenImage.setImage(holder.x().tokenItem.image)
        }
    }
}
