package ui.cells

import app.text.bind
import delegates.AdapterDelegateViewHolder
import io.lanrerex.android.core.ui.databinding.CellTextBinding

class TextCellBinder(
    private val adapter: AdapterDelegateViewHolder<TextDiffItem, CellTextBinding>,
) : (@JvmSuppressWildcards List<Any>) -> Unit {
    /**
     * Payloads are ignored, so partial updates rebind the full item.
     */
    override fun invoke(payloads: List<Any>) {
        adapter.binding.bind(adapter.item)
    }
}
