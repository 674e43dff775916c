/*
 * Sets up a text-with-icons holder: click handling on the start and end title drawables, then
 * TextIconsBinder registered through holder.bind to run on binds.
 */
package ui.cells

import io.lanrerex.android.core.ui.databinding.CellTextIconsBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class TextIconsCellBinder(
    private val onTextClick: (String) -> Unit,
    private val onIconClick: (String) -> Unit
): Function1<AdapterDelegateViewBindingViewHolder<*, CellTextIconsBinding>, Unit> {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, CellTextIconsBinding>) {
        holder.binding {
            // The start drawable uses SwitchingClickListener with 0 and onTextClick. The end
            // drawable uses ItemClickListener with onIconClick.
            titleDrawableStart.setOnClickListener(
                SwitchingClickListener(holder, 0, onClick = onTextClick)
            )
            titleDrawableEnd.setOnClickListener(ItemClickListener(holder, onIconClick))
        }
        holder.bind(TextIconsBinder(holder))
    }
}
