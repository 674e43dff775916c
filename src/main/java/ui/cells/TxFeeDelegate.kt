package ui.cells

import app.adapter.AdapterDelegateViewHolder
import app.diff.FeeItem
import io.lanrerex.android.core.ui.databinding.CellTxFeeBinding

class TxFeeDelegate(private val onRetry: () -> Unit) :
    (AdapterDelegateViewHolder<FeeItem, CellTxFeeBinding>) -> Unit {

    override fun invoke(block: AdapterDelegateViewHolder<FeeItem, CellTxFeeBinding>) {
        // The whole cell is the retry target. A click always retries, whatever fee is shown.
        block.binding.root.setOnClickListener {
            onRetry()
        }

        block.bind(TxFeeBinder(block))
    }
}
