package ui.cells

import io.lanrerex.android.core.ui.databinding.CellTextIconsBinding
import adapter.AdapterDelegateViewHolder

class TextIconsCellBinder(
    private val onTextClick: (String) -> Unit,
    private val onIconClick: (String) -> Unit
): Function1<AdapterDelegateViewHolder<*, CellTextIconsBinding>, Unit> {
    /**
     * Attaches the click listeners, then registers TextIconsBinder to fill in content on each
     * bind.
     */
    override fun invoke(holder: AdapterDelegateViewHolder<*, CellTextIconsBinding>) {
        holder.binding {
            // The start drawable reports to onTextClick and the end drawable to onIconClick.
            titleDrawableStart.setOnClickListener(
                SwitchingClickListener(holder, 0, onClick = onTextClick)
            )
            titleDrawableEnd.setOnClickListener(ItemClickListener(holder, onIconClick))
        }
        holder.bind(TextIconsBinder(holder))
    }
}
