package settings

import io.lanrerex.android.databinding.ItemSettingsNotificationDisabledBinding
import xl.a_2

class NotificationDisabledDelegateInit(
    private val onItemClick: (SettingItem) -> Unit
) : (a_2<SettingItem, ItemSettingsNotificationDisabledBinding>) -> Unit {
    override fun invoke(holder: a_2<SettingItem, ItemSettingsNotificationDisabledBinding>) {
        // The whole bound item is passed on click, so the callback can tell subtypes apart.
        holder.Z.actionButton.setOnClickListener { onItemClick(holder.x()) }
        holder.w(NotificationDisabledItemBinder(holder))
    }
}
