/*
 * Prepares a chip cell holder: the root view's clicks go through ListenerClickListener, whose
 * argument is cast to DiffItem before reaching onChipClick.
 */
package ui.cells

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.core.ui.databinding.CellChipBinding

class ChipCellDelegate(val onChipClick: (DiffItem) -> Unit) : (Any) -> Unit {

    override fun invoke(adapterDelegate: Any) {
        val delegate = adapterDelegate as AdapterDelegateViewBindingViewHolder<Any, CellChipBinding>
        delegate.binding.root.setOnClickListener(ListenerClickListener(delegate) { onChipClick(it as DiffItem) })
        // Registers ChipBinder as the bind step, so it runs for each item bound to this holder.
        delegate.bind(ChipBinder(adapterDelegate as AdapterDelegateViewBindingViewHolder<DiffItem, CellChipBinding>))
    }

}
