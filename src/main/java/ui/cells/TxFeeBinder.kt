package ui.cells

import app.adapter.AdapterDelegateViewHolder
import app.diff.FeeItem
import io.lanrerex.android.core.ui.databinding.CellTxFeeBinding

class TxFeeBinder(
    private val adapter: AdapterDelegateViewHolder<FeeItem, CellTxFeeBinding>
) : (List<Any>) -> Unit {

    /**
     * Payloads are ignored, and the whole fee view is redrawn from the current item.
     */
    override fun invoke(payloads: List<Any>) {
        adapter.binding.feeView.setTxFee(adapter.item)
    }
}
