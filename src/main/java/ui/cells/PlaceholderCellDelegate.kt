/*
 * Sets up a placeholder holder once. The action button always calls the callback given at
 * construction, whatever item is bound, and PlaceholderBinder fills the views from the
 * ContentState on each bind.
 */
package ui.cells

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.core.ui.databinding.CellPlaceholderBinding

class PlaceholderCellDelegate(private val onActionClick: () -> Unit) :
    (@JvmSuppressWildcards AdapterDelegateViewBindingViewHolder<ContentState, CellPlaceholderBinding>) -> Unit {

    override fun invoke(adapter: AdapterDelegateViewBindingViewHolder<ContentState, CellPlaceholderBinding>) {

        adapter.binding.root.setActionButtonClickListener { onActionClick() }

        adapter.bind(PlaceholderBinder(adapter))
    }
}
