/*
 * Hands the holder's current FeeItem to the fee view on every bind. Payloads are ignored, so any
 * partial update redraws the whole fee view.
 */
package ui.cells

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.diff.FeeItem
import io.lanrerex.android.core.ui.databinding.CellTxFeeBinding

class TxFeeBinder(
    private val adapter: AdapterDelegateViewBindingViewHolder<FeeItem, CellTxFeeBinding>
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        adapter.binding.feeView.setTxFee(adapter.item)
    }
}
