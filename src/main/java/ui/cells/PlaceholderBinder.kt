/*
 * Copies a ContentState's title, description, button title and image attribute onto the
 * placeholder root on every bind; payloads are ignored, so each bind rewrites all four.
 */
package ui.cells

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.core.ui.databinding.CellPlaceholderBinding

internal class PlaceholderBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<ContentState, CellPlaceholderBinding>,
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) =
        holder.binding.run {
            root.title = holder.item.title
            root.description = holder.item.description
            root.buttonTitle = holder.item.buttonTitle
            root.setImageAttr(holder.item.imageAttr)
        }
}
