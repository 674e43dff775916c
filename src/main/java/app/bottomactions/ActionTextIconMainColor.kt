/*
 * Resolves R.attr.text_icons_main from the holder's context; wrapped in lazy, it gives enabled
 * rows their title color, and each direct call repeats the lookup.
 */
package app.bottomactions

import app.common.ext.resolveThemeColor
import io.lanrerex.android.R
import io.lanrerex.android.feature.bottom_actions.api.BottomActionItem
import io.lanrerex.android.feature.bottom_actions.impl.databinding.ItemBottomActionBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class ActionTextIconMainColor(
    private val holder: AdapterDelegateViewBindingViewHolder<BottomActionItem, ItemBottomActionBinding>
) : () -> Int {
    override fun invoke(): Int {
        return holder.context.resolveThemeColor(R.attr.text_icons_main)
    }
}
