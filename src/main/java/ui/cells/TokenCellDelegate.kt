/*
 * Prepares each token row holder once: it attaches click, long-click and ripple handling to the
 * root, sizes the amount images and registers TokenBinder for per-bind work.
 */
package ui.cells

import android.view.View
import app.common.ext.getDimension2
import app.migrations.applyRippleBackground
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.CellTokenBinding

class TokenCellDelegate(
    private val isSelectable: () -> Boolean,
    private val onClick: (TokenCell) -> Unit,
    private val onLongClick: (View, TokenCell) -> Unit,
) : (@JvmSuppressWildcards AdapterDelegateViewBindingViewHolder<TokenCell, CellTokenBinding>) -> Unit {

    override fun invoke(adapter: AdapterDelegateViewBindingViewHolder<TokenCell, CellTokenBinding>) {
        val binding = adapter.binding

        // Listeners are set at creation rather than per bind and receive the holder, not a fixed
        // item.
        binding.root.setOnClickListener(RowClickListener(adapter, onClick))
        binding.root.setOnLongClickListener(RowLongClickListener(adapter, onLongClick))
        binding.root.applyRippleBackground()

        // The dimension is truncated to whole pixels, so 16.5 becomes 16.
        binding.amountImages.setDrawableSize(binding.amountImages.context.getDimension2(R.dimen.space_16).toInt())

        // isSelectable is passed as a function, so the binder can ask for the current value
        // whenever it binds.
        adapter.bind(TokenBinder(adapter, isSelectable))
    }
}
