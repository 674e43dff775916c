/*
 * On each bind, writes the item's hint and text into the row's input.
 */
package ui.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.core.ui.databinding.ItemEditableTxRawItemBinding

class EditableTxRawBinder(private val holder: AdapterDelegateViewBindingViewHolder<TxEditableRawItem, ItemEditableTxRawItemBinding>) :
    Function1<List<Any?>, Unit> {
    /**
     * Payloads are ignored, so both fields are set on every bind.
     */
    override fun invoke(payloads: List<Any?>) {
        with(holder.binding) {
            input.hint = holder.item.hint
            // A null data value is shown as empty text.
            input.setTextWithSelection(holder.item.data.orEmpty())
        }

    }
}
