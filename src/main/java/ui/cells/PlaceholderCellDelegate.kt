package ui.cells

import delegates.AdapterDelegateViewHolder
import io.lanrerex.android.core.ui.databinding.CellPlaceholderBinding

/**
 * Wires the placeholder's action button once per holder, then hands per-bind work to
 * PlaceholderBinder.
 */
class PlaceholderCellDelegate(private val onActionClick: () -> Unit) :
    (@JvmSuppressWildcards AdapterDelegateViewHolder<Any, CellPlaceholderBinding>) -> Unit {

    override fun invoke(adapter: AdapterDelegateViewHolder<Any, CellPlaceholderBinding>) {

        adapter.binding.root.setActionButtonClickListener { onActionClick() }

        adapter.onBind(PlaceholderBinder(adapter))
    }
}
