/*
 * Binds an ItemWithImage into the expandable cell on every bind: style, image, title, subtitle and
 * a tinted chevron at the end of the value text. The payload list is ignored.
 */
package ui.cells

import android.view.Gravity
import app.common.ext.setDrawableWithTint
import app.common.ext.setImage
import app.migrations.applyItemStyle
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.CellExpandableBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class ExpandableBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<ItemWithImage, CellExpandableBinding>
): Function1<List<*>, Unit> {
    override fun invoke(items: List<*>) {
        val item = holder.item
        holder.binding {
            root.applyItemStyle(item)
            imageView.setImage(holder.item.image)
            titleText.text = item.title
            valueText.text = item.subtitle
            // When enabled is true the down chevron is shown, otherwise the up chevron.
            valueText.setDrawableWithTint(Gravity.END, if (item.enabled) {
                R.drawable.ic_chevron_down_16
            } else R.drawable.ic_chevron_up_16)
        }
    }
}
