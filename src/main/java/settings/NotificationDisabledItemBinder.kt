/*
 * On each bind it copies buttonText to actionButton and text to the description. It is typed on
 * SettingItem and ignores payloads.
 */
package settings

import io.lanrerex.android.databinding.ItemSettingsNotificationDisabledBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class NotificationDisabledItemBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<SettingItem, ItemSettingsNotificationDisabledBinding>
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        holder.binding.actionButton.text = holder.item.buttonText
        holder.binding.settingsDescriptionText.text = holder.item.text
    }
}
