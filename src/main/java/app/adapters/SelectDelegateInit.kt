package app.adapters

import adapterdelegate.AdapterDelegateViewHolder
import io.lanrerex.android.databinding.ItemSelectBinding

class SelectDelegateInit(private val onClick: (Int) -> Unit) :
    (AdapterDelegateViewHolder<SelectItem, ItemSelectBinding>) -> Unit {

    override fun invoke(delegate: AdapterDelegateViewHolder<SelectItem, ItemSelectBinding>) {
        delegate.binding.root.setOnClickListener {
            // Reads the item at click time, so a recycled holder reports the id of its current
            // item.
            onClick(delegate.item.itemId)
        }

        // Passes true so the first bind sets the check mark without animation.
        delegate.setBinder(SelectItemViewBinder(delegate, true))
    }
}
