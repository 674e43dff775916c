/*
 * Fills a simple activity cell from its bound SimpleActivityCell: styles the root, copies the
 * title, subtitle, value, value color and subvalue, loads the token logo, and loads the icon
 * asynchronously as the title's start drawable through TitleDrawableCallback.
 */
package ui.cells

import extensions.loadImage
import extensions.loadTokenLogo
import itemstyle.applyItemStyle
import io.lanrerex.android.core.ui.databinding.CellSimpleActivityBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class SimpleActivityBinder(
    val holder: AdapterDelegateViewBindingViewHolder<SimpleActivityCell, CellSimpleActivityBinding>
) : (List<Any>) -> Unit {

    /**
     * Payloads are ignored, so every bind, including a partial update, redraws the whole cell.
     */
    override fun invoke(
        @Suppress(
            "UNUSED_PARAMETER"
        ) payloads: List<Any>
    ) {
        holder.binding.root.applyItemStyle(holder.item)
        holder.binding.run {
            title.text = holder.item.title
            subtitle.text = holder.item.subtitle
            value.text = holder.item.value
            value.setTextColor(holder.item.valueColor)
            subvalue.text = holder.item.subValue
            backContentImageView.loadTokenLogo(url = holder.item.tokenImage)
            title.loadImage(
                url = holder.item.icon,
                callback = TitleDrawableCallback(holder)
            )
        }
    }

}
