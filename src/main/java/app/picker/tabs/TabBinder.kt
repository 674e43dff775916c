/*
 * Writes the bound tab item's title and selection state into the holder's text view on every bind.
 */
package app.picker.tabs

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.feature.picker.databinding.ItemTabHeaderBinding

internal class TabBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<TabHeaderItem, ItemTabHeaderBinding>
) : (List<Any>) -> Unit {
    /**
     * Payloads are ignored, so every partial update still rewrites both values.
     */
    override fun invoke(payloads: List<Any>) {
        holder.binding.text.text = holder.item.title
        holder.binding.text.isSelected = holder.item.isSelected
    }
}
