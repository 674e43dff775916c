/*
 * Rebinds a text cell by handing the whole current item to the binding's bind extension. Payloads
 * are ignored, so every update is a full rebind.
 */
package ui.cells

import app.text.bind
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.core.ui.databinding.CellTextBinding

class TextCellBinder(
    private val adapter: AdapterDelegateViewBindingViewHolder<TextDiffItem, CellTextBinding>,
) : (@JvmSuppressWildcards List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        adapter.binding.bind(adapter.item)
    }
}
