package ui.cells

import delegates.AdapterDelegateViewHolder
import io.lanrerex.android.core.ui.databinding.CellTextBinding

/**
 * Stateless, so one shared instance serves every list.
 */
object TextListDelegate :
    (@JvmSuppressWildcards AdapterDelegateViewHolder<TextDiffItem, CellTextBinding>) -> Unit {

    override fun invoke(adapter: AdapterDelegateViewHolder<TextDiffItem, CellTextBinding>) {
        adapter.onBind(TextCellBinder(adapter))
    }
}
