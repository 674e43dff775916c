/*
 * Binds one DividerCell to its inflated view. It applies the cell's background and divider
 * colours, resolved from theme attributes, and sets the divider's height and relative margins. Any
 * payloads are ignored, so every bind redraws the whole divider.
 */
package app.orders.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import android.view.ViewGroup
import androidx.core.view.updateMarginsRelative
import extensions.getCompatColor
import extensions.getDimensionPixelSize
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.ItemDividerBinding

class DividerBinder(
    private val binding: AdapterDelegateViewBindingViewHolder<DividerCell, ItemDividerBinding>
) : (List<*>) -> Unit {

    override fun invoke(payloads: List<*>) {
        with(binding) {
            val context = context
            binding.root.setBackgroundColor(context.getCompatColor(item.backgroundAttrRes))

            binding.dividerView.run {
                setBackgroundColor(context.getCompatColor(item.colorAttrRes))
                val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                // With no explicit height, the divider is half the space_2 dimension, using
                // integer division. A space_2 of 9px gives 4px.
                layoutParams.height = item.height
                    ?: (context.getDimensionPixelSize(R.dimen.space_2) / 2)
                // The relative variant puts marginHorizontal at the start and end edges, so
                // right-to-left layouts mirror correctly.
                layoutParams.updateMarginsRelative(
                    item.marginHorizontal,
                    item.marginVertical,
                    item.marginHorizontal,
                    item.marginVertical
                )
                // The params are assigned back to the view so that the changed height and margins
                // are applied.
                this.layoutParams = layoutParams
            }
        }
    }
}
