/*
 * Runs a status message's button action: when the bound item has a button its id goes to onSelect,
 * otherwise nothing happens.
 */
package ui.cells

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.core.ui.databinding.CellStatusMessageBinding

class StatusActionInvoker(
    private val holder: AdapterDelegateViewBindingViewHolder<StatusMessageCell, CellStatusMessageBinding>,
    private val onSelect: (Int?) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        holder.item.button?.let { onSelect(it.id) }
    }
}
