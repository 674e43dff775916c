/*
 * Registers an InfoItemBinder on the given holder, so that the holder's later binds show the info
 * text.
 */
package settings

import io.lanrerex.android.databinding.ItemSettingsInfoBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

object InfoItemDelegateInit :
    (AdapterDelegateViewBindingViewHolder<InfoSettingsItem, ItemSettingsInfoBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<InfoSettingsItem, ItemSettingsInfoBinding>) {
        holder.bind(InfoItemBinder(holder))
    }
}
