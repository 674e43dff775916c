/*
 * Sets up a selectable row. A click on the root reports the item's itemId, and a
 * SelectItemViewBinder that starts in first-bind mode keeps the view up to date.
 */
package app.adapters

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.databinding.ItemSelectBinding

class SelectDelegateInit(private val onClick: (Int) -> Unit) :
    (AdapterDelegateViewBindingViewHolder<SelectItem, ItemSelectBinding>) -> Unit {

    override fun invoke(delegate: AdapterDelegateViewBindingViewHolder<SelectItem, ItemSelectBinding>) {
        delegate.binding.root.setOnClickListener {
            // delegate.item is read when the click happens, so the id always belongs to the item
            // bound at that moment.
            onClick(delegate.item.itemId)
        }

        // Passing true lets the first bind set the check mark without animation.
        delegate.bind(SelectItemViewBinder(delegate, true))
    }
}
