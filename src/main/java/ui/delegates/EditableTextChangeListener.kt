/*
 * Passes each text change in the row's input to the bound item's onEditText as a String.
 */
package ui.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.core.ui.databinding.ItemEditableTxRawItemBinding

class EditableTextChangeListener(private val holder: AdapterDelegateViewBindingViewHolder<TxEditableRawItem, ItemEditableTxRawItemBinding>) :
    Function1<CharSequence?, Unit> {
    /**
     * holder.item is read per change, and a null CharSequence becomes the string "null", not "".
     */
    override fun invoke(msg: CharSequence?) {
        (holder.item).onEditText(msg.toString())
    }
}
