package app.picker.tabs

import app.ui.adapter.delegate.AdapterDelegateViewHolder
import io.lanrerex.android.feature.picker.databinding.ItemTabHeaderBinding

internal class TabBinder(
    private val holder: AdapterDelegateViewHolder<TabHeaderItem, ItemTabHeaderBinding>
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        // Payloads are ignored, so every bind sets both the title and the highlight.
        holder.binding.text.text = holder.item.title
        holder.binding.text.isSelected = holder.item.isSelected
    }
}
