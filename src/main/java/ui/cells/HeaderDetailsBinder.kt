package ui.cells

import android.graphics.drawable.Drawable
import app.common.ext.resolveThemeColor
import app.common.ext.setImage
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.core.ui.databinding.CellHeaderDetailsSubtitleBinding

/**
 * drawable is shown when the image fails to load.
 */
internal class HeaderDetailsBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<HeaderDetailsItem, CellHeaderDetailsSubtitleBinding>,
    private val drawable: Drawable?,
) : (List<Any>) -> Unit {
    private val defaultSubtitleColors = holder.binding.subtitle.textColors

    override fun invoke(payloads: List<Any>) =
        holder.item.run {
            // The subtitle color comes from colorAttr when present; otherwise the view's
            // original color is restored so a recycled view does not keep an earlier item's color.
            colorAttr?.let { holder.binding.subtitle.setTextColor(holder.context.resolveThemeColor(it)) }
                ?: holder.binding.subtitle.setTextColor(defaultSubtitleColors)
            holder.binding.run {
                title.text = holder.item.title
                subtitle.text = holder.item.subtitle
                image.setImage(image = holder.item.image, errorDrawable = drawable)
            }
        }
}
