/*
 * Sets up a raw data holder once. Its full-data button sends the holder's current item to
 * clickCallback through type 0 of DelegateClickListener, and RawDataCellBinder is registered to
 * fill the views on every bind.
 */
package ui.cells

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.core.ui.databinding.CellRawDataBinding

class RawDataDelegateInitializer(private val clickCallback: ((RawDataCell) -> Unit)) : (Any?) -> Unit {
    override fun invoke(delegate: Any?) {
        @Suppress("UNCHECKED_CAST")
        (delegate as AdapterDelegateViewBindingViewHolder<RawDataCell, CellRawDataBinding>).also { delegateHolder ->
            delegate.binding.fullDataButton.setOnClickListener(
                DelegateClickListener(clickCallback, delegateHolder, 0)
            )
            delegate.bind(RawDataCellBinder(delegate))
        }
    }
}
