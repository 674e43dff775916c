/*
 * Renders a text cell from a TextDiffItem and builds the adapter delegate that inflates and binds
 * such cells. The instance bind and unbind are no-ops.
 */
package app.view

import android.view.View
import app.common.ext.ViewGroupInflater
import app.common.ext.getDimension2
import app.common.ext.resolveThemeColor
import ui.cells.SectionPredicate
import ui.cells.TextCellInflater
import ui.cells.TextDiffItem
import ui.cells.TextListDelegate
import io.lanrerex.android.core.ui.databinding.CellTextBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

open class SettingsSectionFactory : ViewBinder {
    override fun bind(view: View) = Unit
    override fun unbind() = Unit

    companion object {
        /**
         * Item fields map to style, text, gravity, a theme color attribute, and dimension
         * resources for top and bottom padding.
         */
        fun bindCellText(binding: CellTextBinding, data: TextDiffItem) = with(binding.root) {
            setTextAppearance(data.kind)
            text = data.text
            gravity = data.startIndex
            setTextColor(context.resolveThemeColor(data.depth))
            // Left and right padding keep their current values, and only the top and bottom come
            // from the item.
            setPadding(
                paddingLeft,
                context.getDimension2(data.endIndex).toInt(),
                paddingRight,
                context.getDimension2(data.lastIndex).toInt()
            )
        }

        /**
         * The delegate is assembled from the shown cell inflater, SectionPredicate(3),
         * TextListDelegate and ViewGroupInflater.
         */
        fun createItemMapper() = adapterDelegateViewBinding(
            viewBinding = TextCellInflater.instance,
                on = SectionPredicate(3),
            block = TextListDelegate,
            layoutInflater = ViewGroupInflater
        )
    }
}
