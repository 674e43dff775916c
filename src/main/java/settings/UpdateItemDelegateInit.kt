/*
 * Makes the whole row clickable and registers an UpdateItemBinder to set its text.
 */
package settings

import io.lanrerex.android.databinding.ItemSettingsUpdateItemBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class UpdateItemDelegateInit(
    private val onItemClick: (String) -> Unit
) : (AdapterDelegateViewBindingViewHolder<SettingsUpdateItem, ItemSettingsUpdateItemBinding>) -> Unit {
    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<SettingsUpdateItem, ItemSettingsUpdateItemBinding>
    ) {
        // The URL is read at click time from the holder's current item, not captured when the
        // listener is wired.
        holder.binding.root.setOnClickListener { onItemClick(holder.item.downloadUrl) }
        holder.bind(UpdateItemBinder(holder))
    }
}
