/*
 * Wires the action button to report the row's item to onItemClick, and registers a binder that
 * fills the button and description texts.
 */
package settings

import io.lanrerex.android.databinding.ItemSettingsNotificationDisabledBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class NotificationDisabledDelegateInit(
    private val onItemClick: (SettingItem) -> Unit
) : (AdapterDelegateViewBindingViewHolder<SettingItem, ItemSettingsNotificationDisabledBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<SettingItem, ItemSettingsNotificationDisabledBinding>) {
        // holder.item is read when the click happens, so a reused holder reports the item it was
        // bound to last.
        holder.binding.actionButton.setOnClickListener { onItemClick(holder.item) }
        holder.bind(NotificationDisabledItemBinder(holder))
    }
}
