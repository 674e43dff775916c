package settings

import io.lanrerex.android.databinding.ItemSettingsNotificationDisabledBinding
import xl.a_2

class NotificationDisabledItemBinder(
    private val holder: a_2<SettingItem, ItemSettingsNotificationDisabledBinding>
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        // Only the base SettingItem fields are bound. Fields specific to a subtype, such as the
        // channel, are not shown.
        holder.Z.actionButton.text = holder.x().buttonText
        holder.Z.settingsDescriptionText.text = holder.x().text
    }
}
