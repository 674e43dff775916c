package ui.cells

import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.CellKeyValueBinding
import app.migrations.applyRippleBackground
import app.common.ext.getDimension2
import app.common.ext.getDimensionPixelSize
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Set click listeners for short key value item to an [AdapterDelegateViewBindingViewHolder].
 *
 * @param blurEnabled Tells whether the value may be blurred; without it the value is never blurred.
 * @param canLongClick Execute the rules assigned for long click
 * @param onItemClick listener that handles user interaction with the adapter delegate view holder item
 */
internal class DelegateClickHandler(
    private val blurEnabled: (() -> Boolean)?,
    private val canLongClick: (ChipItem) -> Boolean,
    private val onItemClick: (Int, CellKeyValueBinding) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<ChipItem, CellKeyValueBinding>) -> Unit {

    /**
     * Sets up listeners, paddings and the ripple once for the holder; the per-item data is bound
     * by KeyValueCellBinder.
     */
    override fun invoke(adapterDelegate: AdapterDelegateViewBindingViewHolder<ChipItem, CellKeyValueBinding>) {
        // root view click listener
        adapterDelegate.binding.root
            .setOnClickListener(SimpleItemClickListener(adapterDelegate, onItemClick))

        // root view long click listener
        adapterDelegate.binding.root
            .setOnLongClickListener(ItemLongClickListener(adapterDelegate, canLongClick))

        // drawable padding for the textViews
        with(adapterDelegate.context) {
            // Gap between each TextView's compound drawables and its text.
            adapterDelegate.binding.leftTextView.compoundDrawablePadding = getDimensionPixelSize(R.dimen.space_8)
            adapterDelegate.binding.rightTextView.compoundDrawablePadding = getDimension2(R.dimen.space_8).toInt()
        }

        // applying ripple effect for the root layout
        adapterDelegate.binding.root.applyRippleBackground()

        // binding data to views
        adapterDelegate.bind(
            KeyValueCellBinder(
                adapterDelegate,
                blurEnabled,
                with(adapterDelegate.context) { getDimension2(R.dimen.space_16).toInt() }
            )
        )
    }
}
