package settings

import io.lanrerex.android.databinding.ItemSettingsInfoBinding
import xl.a_2

object InfoItemDelegateInit :
    (a_2<InfoSettingsItem, ItemSettingsInfoBinding>) -> Unit {
    override fun invoke(holder: a_2<InfoSettingsItem, ItemSettingsInfoBinding>) {
        // Registers only the binder; info rows take no clicks.
        holder.w(InfoItemBinder(holder))
    }
}
