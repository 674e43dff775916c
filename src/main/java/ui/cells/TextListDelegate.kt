/*
 * Creation step for text cell holders: it needs no listeners or view setup and only registers
 * TextCellBinder, which runs on every bind.
 */
package ui.cells

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.core.ui.databinding.CellTextBinding

object TextListDelegate :
    (@JvmSuppressWildcards AdapterDelegateViewBindingViewHolder<TextDiffItem, CellTextBinding>) -> Unit {

    override fun invoke(adapter: AdapterDelegateViewBindingViewHolder<TextDiffItem, CellTextBinding>) {
        adapter.bind(TextCellBinder(adapter))
    }
}
