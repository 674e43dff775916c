/*
 * Sets up an expandable row with a value. The click handler and ripple are attached outside bind,
 * so they stay with the holder, while the bind block refreshes the views from the current item on
 * every bind. A shimmer item shows only its placeholder. Any other item shows its title, its
 * value, a chevron for the expanded state and, when the value has text, a start icon.
 */
package ui.cells

import android.view.Gravity
import android.view.View
import app.common.ext.setCompoundDrawableAtGravity
import app.common.ext.setDrawableWithTint
import app.migrations.applyItemStyle
import app.migrations.applyRippleBackground
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.CellExpandableSwapOnlyBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class ExpandableSwapDelegate(
    private val onClick: () -> Unit,
) : (AdapterDelegateViewBindingViewHolder<WalletItem, CellExpandableSwapOnlyBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<WalletItem, CellExpandableSwapOnlyBinding>) {
        holder.binding.root.setOnClickListener { onClick() }

        holder.binding.root.applyRippleBackground()
        holder.bind {
            with(holder.binding) {
                root.applyItemStyle(holder.item)

                shimmerLayout.visibility = if (holder.item.isShimmer) View.VISIBLE else View.GONE
                // INVISIBLE rather than GONE keeps the content's layout space while the shimmer is
                // shown.
                content.visibility = if (holder.item.isShimmer) View.INVISIBLE else View.VISIBLE

                titleText.text = holder.item.title
                valueText.text = holder.item.value

                // The chevron is chosen fresh on each bind, so a recycled row never keeps the
                // direction from a previous item.
                valueText.setDrawableWithTint(
                    Gravity.END,
                    if (holder.item.isExpanded) {
                        R.drawable.ic_chevron_up_16
                    } else {
                        R.drawable.ic_chevron_down_16
                    },
                    null,
                )

                // Both a null value (through the let) and a blank value (through the else) pass
                // null, which clears the start icon. Only a value with text gets drawableLeft.
                valueText.setCompoundDrawableAtGravity(
                    Gravity.START,
                    holder.item.value?.let {
                        if (!it.isNullOrBlank()) {
                            holder.item.drawableLeft
                        } else {
                            null
                        }
                    },
                )
            }
        }
    }
}
