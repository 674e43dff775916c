package app.picker.tabs

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.feature.picker.databinding.ItemTabHeaderBinding

/**
 * Sets up a tab view holder: click handling, binding and recycling
 * @param clickListener Callback which is called when a tab is clicked
 */
internal class TabDelegateInitializer(
    private val clickListener: (tabPosition: Int) -> Unit
) : (AdapterDelegateViewBindingViewHolder<TabHeaderItem, ItemTabHeaderBinding>) -> Unit {
    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<TabHeaderItem, ItemTabHeaderBinding>
    ) {
        // Each holder gets its own listener and reads its position only on click.
        holder.binding.root.setOnClickListener(
            TabClickListener(
                holder = holder,
                itemClickListener = clickListener
            )
        )

        // Registers the binding and recycling callbacks, which the holder runs later on bind and
        // on recycle.
        holder.bind(
            bindingBlock = TabBinder(
                holder = holder
            )
        )

        holder.onViewRecycled(
            block = TabRecycleCallback(
                holder = holder
            )
        )
    }
}
