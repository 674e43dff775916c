/*
 * Fills one action row from the holder's current BottomActionItem on each bind, and picks the text
 * and icon background colors from the item's disabled flag. The three colors arrive as Lazy
 * values, so a theme lookup runs only when a branch first reads it.
 */
package app.bottomactions

import android.content.res.ColorStateList
import androidx.core.view.isVisible
import app.common.ext.resolveThemeColor
import io.lanrerex.android.feature.bottom_actions.api.BottomActionItem
import io.lanrerex.android.feature.bottom_actions.impl.databinding.ItemBottomActionBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class ActionBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<BottomActionItem, ItemBottomActionBinding>,
    private val disabledTextColor: Lazy<Int>,
    private val enabledTextColor: Lazy<Int>,
    private val disabledTintColor: Lazy<Int>,
) : (List<Any>) -> Unit {

    /**
     * The payload list is never read, so a partial bind still rewrites every view.
     */
    override fun invoke(it: List<Any>) {
        with(holder.binding) {
            icon.setImageResource(holder.item.icon)
            icon.imageTintList =
                ColorStateList.valueOf(holder.context.resolveThemeColor(holder.item.iconTint))
            title.text = holder.item.title
            subtitle.text = holder.item.subtitle
            subtitle.isVisible = !holder.item.subtitle.isNullOrEmpty()
            // setOnClickListener in ActionDelegate marks the view clickable, so only this later
            // bind-time write keeps disabled rows from being clickable.
            root.isClickable = !holder.item.isDisabled
            title.setTextColor(if (holder.item.isDisabled) disabledTextColor.value else enabledTextColor.value)
            icon.backgroundTintList = ColorStateList.valueOf(
                if (holder.item.isDisabled) disabledTintColor.value else holder.context.resolveThemeColor(holder.item.bkgTint
                )
            )
        }
    }
}
