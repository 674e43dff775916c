/*
 * Wires a new filter button row once. The row's root uses an AdapterItemClickListener, and both
 * listeners are built with 0 as their last argument. The binder gets the
 * AdapterItemSelectClickListener for clickable icons and the plain listener for the rest, and
 * chooses between them on every bind.
 */
package app.history.filter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.feature.history.impl.databinding.ItemHistoryFiltersButtonBinding

internal class FilterButtonDelegate(
    private val viewModel: HistoryFiltersButtonCallback
) : Function1<AdapterDelegateViewBindingViewHolder<HistoryFiltersButtonUiItem, ItemHistoryFiltersButtonBinding>, Unit> {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<HistoryFiltersButtonUiItem, ItemHistoryFiltersButtonBinding>) {
        val onItemClickListener = AdapterItemClickListener(viewModel, holder, 0)
        val onItemSelectClickListener = AdapterItemSelectClickListener(viewModel, holder, 0)
        holder.binding.root.setOnClickListener(onItemClickListener)
        holder.bind(
            FilterButtonBinder(
                holder = holder,
                onEnabledClick = onItemSelectClickListener,
                onDisabledClick = onItemClickListener
            )
        )
    }
}
