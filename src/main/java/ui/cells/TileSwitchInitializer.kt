/*
 * Sets up a two-option switch tile for a token. Click listeners are attached once outside bind and
 * read holder.item at click time, so they report the id of whatever token is bound then. The bind
 * block fills both options' texts and icons, then outlines the selected side and clears the other.
 * Choices are reported as (token id, whether left is selected) through the supplied callback.
 */
package ui.cells

import android.view.View
import app.common.ext.createIconInfo
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.CellTileSwitchBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class TileSwitchInitializer(
    private val clickListener: (tokenId: Int, isLeftSelected: Boolean) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<TokenItem, CellTileSwitchBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<TokenItem, CellTileSwitchBinding>) {
        holder.binding.apply {
            // The left option reports true on every tap, even when left is already selected.
            leftOptionContainer.setOnClickListener(
                ToggleClickListener(holder, clickListener),
            )

            // The right option reports only when left is currently selected, so tapping an already
            // selected right does nothing.
            rightOptionContainer.setOnClickListener {
                if (holder.item.isLeftOptionSelected) {
                    clickListener(holder.item.id, false)
                }
            }
        }

        holder.bind {
            with(holder.binding) {
                leftText.setText(holder.item.leftOptionTitle)
                leftIcon.setImageResource(holder.item.leftOptionIconRes)
                rightText.setText(holder.item.rightOptionTitle)
                rightIcon.setImageResource(holder.item.rightOptionIconRes)

                // Exactly one side gets the stroke foreground. The other is set to null explicitly
                // because a recycled row may still carry the outline from an earlier item.
                if (holder.item.isLeftOptionSelected) {
                    leftOptionContainer.foreground = holder.context.createIconInfo(
                        R.drawable.bkg_rounded_16_with_stroke_part_stroke,
                        R.attr.static_brand,
                    )
                    rightOptionContainer.foreground = null
                } else {
                    rightOptionContainer.foreground = holder.context.createIconInfo(
                        R.drawable.bkg_rounded_16_with_stroke_part_stroke,
                        R.attr.static_brand,
                    )
                    leftOptionContainer.foreground = null
                }
            }
        }
    }

    /**
     * Nested class so the left-tap handler reads the holder's current item rather than one
     * captured at setup.
     */
    private class ToggleClickListener(
        private val holder: AdapterDelegateViewBindingViewHolder<TokenItem, *>,
        private val clickListener: (tokenId: Int, isLeftSelected: Boolean) -> Unit,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            clickListener(holder.item.id, true)
        }
    }
}
