/*
 * Binds one ActionMenuItem into an option row, setting the icon image and tint and the title text
 * and color; the tint and color are resolved as theme attributes through the row's context.
 */
package popup

import android.content.res.ColorStateList
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.common.ext.resolveThemeColor
import io.lanrerex.android.core.ui.databinding.ItemOptionPopupMenuBinding

class OptionItemBinder(
    private val binder: AdapterDelegateViewBindingViewHolder<ActionMenuItem, ItemOptionPopupMenuBinding>
) : (List<Any?>) -> Unit {
    /**
     * The payload list is ignored, so every call rebinds all four properties from the current
     * item.
     */
    override fun invoke(list: List<Any?>) {
        with(binder) {
            binding.icon.imageTintList = ColorStateList.valueOf(context.resolveThemeColor(
                item.iconTintRes
            ))
            binding.icon.setImageResource(item.iconRes)
            binding.title.text = item.title
            binding.title.setTextColor(context.resolveThemeColor(
                item.textColorRes
            ))
        }
    }
}
