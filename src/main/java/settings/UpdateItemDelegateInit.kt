package settings

import io.lanrerex.android.databinding.ItemSettingsUpdateItemBinding
import xl.a_2

class UpdateItemDelegateInit(
    private val onItemClick: (String) -> Unit
) : (a_2<SettingsUpdateItem, ItemSettingsUpdateItemBinding>) -> Unit {
    override fun invoke(
        holder: a_2<SettingsUpdateItem, ItemSettingsUpdateItemBinding>
    ) {
        // The listener reads the bound item at click time, so it sees the item currently bound
        // rather than the one present at setup.
        holder.Z.root.setOnClickListener { onItemClick(holder.x().downloadUrl) }
        holder.w(UpdateItemBinder(holder))
    }
}
