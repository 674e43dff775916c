/*
 * Sets up a fee cell per view holder. Tapping anywhere on the cell calls the retry callback, and
 * every bind passes the item through TxFeeBinder.
 */
package ui.cells

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.diff.FeeItem
import io.lanrerex.android.core.ui.databinding.CellTxFeeBinding

class TxFeeDelegate(private val onRetry: () -> Unit) :
    (AdapterDelegateViewBindingViewHolder<FeeItem, CellTxFeeBinding>) -> Unit {

    override fun invoke(block: AdapterDelegateViewBindingViewHolder<FeeItem, CellTxFeeBinding>) {
        // The listener is set once at holder creation and calls onRetry whatever the bound FeeItem
        // holds.
        block.binding.root.setOnClickListener {
            onRetry()
        }

        block.bind(TxFeeBinder(block))
    }
}
