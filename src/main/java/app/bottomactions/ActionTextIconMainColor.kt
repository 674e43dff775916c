package app.bottomactions

import ext.resolveThemeColor
import io.lanrerex.android.R
import io.lanrerex.android.feature.bottom_actions.api.BottomActionItem
import io.lanrerex.android.feature.bottom_actions.impl.databinding.ItemBottomActionBinding
import adapterdelegate.AdapterDelegateViewHolder

/**
 * Supplies the theme's main text and icon color for enabled action rows, read from the holder's
 * context.
 */
class ActionTextIconMainColor(
    private val holder: AdapterDelegateViewHolder<BottomActionItem, ItemBottomActionBinding>
) : () -> Int {
    override fun invoke(): Int {
        return resolveThemeColor(holder.context, R.attr.text_icons_main)
    }
}
