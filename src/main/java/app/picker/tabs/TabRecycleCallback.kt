/*
 * Clears the highlight and title of a tab view when its holder is recycled, so no stale state
 * shows before the next bind.
 */
package app.picker.tabs

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.feature.picker.databinding.ItemTabHeaderBinding

internal class TabRecycleCallback(
    private val holder: AdapterDelegateViewBindingViewHolder<TabHeaderItem, ItemTabHeaderBinding>
) : () -> Unit {
    override fun invoke() {
        holder.binding.text.isSelected = false
        holder.binding.text.text = ""
    }
}
