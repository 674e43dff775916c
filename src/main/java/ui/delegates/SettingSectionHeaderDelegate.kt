package ui.delegates

import adapter.AdapterDelegateViewHolder
import io.lanrerex.android.core.ui.databinding.ItemSettingSectionHeaderBinding

object SettingSectionHeaderDelegate :
    (AdapterDelegateViewHolder<SectionHeaderItem, ItemSettingSectionHeaderBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewHolder<SectionHeaderItem, ItemSettingSectionHeaderBinding>) {
        // Binding is deferred to SettingSectionHeaderBinder, which reads the holder's current item
        // on each bind.
        holder.bind(SettingSectionHeaderBinder(holder))
    }
}
