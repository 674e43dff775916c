package ui.delegates

import adapter.AdapterDelegateViewHolder
import io.lanrerex.android.core.ui.databinding.ItemSettingSectionHeaderBinding

class SettingSectionHeaderBinder(private val holder: AdapterDelegateViewHolder<SectionHeaderItem, ItemSettingSectionHeaderBinding>) :
    (List<Any?>) -> Unit {
    override fun invoke(payloads: List<Any?>) {
        // Payloads are ignored, so every bind sets the full title.
        holder.binding.root.setText(holder.item.title)
    }
}
