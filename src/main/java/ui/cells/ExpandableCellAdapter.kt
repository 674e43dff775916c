package ui.cells

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.core.ui.databinding.CellExpandableBinding
import app.migrations.applyRippleBackground

/**
 * A binder class responsible for binding data to an [AdapterDelegateViewBindingViewHolder]
 * specifically for displaying a [ItemWithImage] cell.
 *
 * @param onToggle A function that takes an [ItemWithImage] as a parameter and performs an action when the root view is clicked.
 */
internal class ExpandableCellAdapter(private val onToggle: (ItemWithImage) -> Unit) :
    (AdapterDelegateViewBindingViewHolder<ItemWithImage, CellExpandableBinding>) -> Unit {

    /**
     * Wires the toggle click, the ripple and the data binder for one holder.
     */
    override fun invoke(adapterDelegate: AdapterDelegateViewBindingViewHolder<ItemWithImage, CellExpandableBinding>) {
        // RootView click listener for toggle
        adapterDelegate.binding.root.setOnClickListener(
            HolderClickListener(adapterDelegate) { onToggle(it as ItemWithImage) }
        )

        // The ripple goes on the same root that takes the toggle click.
        adapterDelegate.binding.root.applyRippleBackground()

        // binding data to views
        adapterDelegate.bind(ExpandableBinder(adapterDelegate))
    }
}
