/*
 * Binds a title cell that has optional images at both ends of its title, applying the item's text
 * style and title text.
 */
package ui.cells

import androidx.core.view.isVisible
import extensions.getDimensionPixelSize
import extensions.setImage
import io.lanrerex.android.core.ui.databinding.CellTextIconsBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class TextIconsBinder(val holder: AdapterDelegateViewBindingViewHolder<TokenTitleCell, CellTextIconsBinding>) :
    (List<Any>) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") payloads: List<Any>) {
        holder.binding.title.setTextAppearance(holder.item.textStyle)
        val context = holder.context
        with(holder.binding) {
            // Each side is set independently. For example, an image with no icon gives a left
            // padding of 0 and a right padding of space_8, while an icon with no image gives the
            // reverse.
            if (holder.item.image != null) {
                titleDrawableStart.isVisible = true
                titleDrawableStart.setImage(url = holder.item.image)
                titleDrawableStart.setBackgroundResource(io.lanrerex.android.R.drawable.bkg_ripple_oval)
                // Only the left padding is replaced and the other sides are read back, so the icon
                // branch below can change the right side without undoing this.
                title.setPadding(0, title.paddingTop, title.paddingRight, title.paddingBottom)
            } else {
                titleDrawableStart.isVisible = false
                // Clearing the background stops a ripple from an earlier item staying on a
                // recycled holder.
                titleDrawableStart.background = null
                title.setPadding(
                    context.getDimensionPixelSize(io.lanrerex.android.R.dimen.space_8),
                    title.paddingTop,
                    title.paddingRight,
                    title.paddingBottom
                )
            }

            if (holder.item.icon != null) {
                titleDrawableEnd.isVisible = true
                titleDrawableEnd.setImage(url = holder.item.icon)
                titleDrawableEnd.setBackgroundResource(io.lanrerex.android.R.drawable.bkg_ripple_oval)
                title.setPadding(title.paddingLeft, title.paddingTop, 0, title.paddingBottom)
            } else {
                titleDrawableEnd.isVisible = false
                // Hides the end icon and clears its ripple so a recycled holder shows no leftover
                // from an earlier item.
                titleDrawableEnd.background = null
                title.setPadding(
                    title.paddingLeft,
                    title.paddingTop,
                    context.getDimensionPixelSize(io.lanrerex.android.R.dimen.space_8),
                    title.paddingBottom
                )
            }

            // The text is set last, after the text appearance and paddings are in place.
            title.text = holder.item.title
        }
    }

}
