package settings

import io.lanrerex.android.databinding.ItemSettingsImageBinding
import xl.a_2

object ImageItemDelegateInit :
    (a_2<ImageSettingsItem, ItemSettingsImageBinding>) -> Unit {
    override fun invoke(holder: a_2<ImageSettingsItem, ItemSettingsImageBinding>) {
        // Registers only the binder; image rows have no click handling.
        holder.w(ImageItemBinder(holder))
    }
}
