/*
 * Sets up an editable row once per view holder: it attaches a text listener and registers the
 * binder that runs on each bind.
 */
package ui.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.core.ui.databinding.ItemEditableTxRawItemBinding

object EditableTxRawDelegate : (AdapterDelegateViewBindingViewHolder<TxEditableRawItem, ItemEditableTxRawItemBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<TxEditableRawItem, ItemEditableTxRawItemBinding>) {
        // The listener reads holder.item at each change, so it follows the item bound now, not the
        // first one.
        holder.binding.input.addOnTextChangedListener(EditableTextChangeListener(holder))
        holder.bind(EditableTxRawBinder(holder))
    }
}
