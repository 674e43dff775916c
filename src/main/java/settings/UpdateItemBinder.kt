/*
 * On each bind it formats msg_app_update_available with the item's versionText and shows the
 * result in msgUpdateText. Payloads are ignored.
 */
package settings

import io.lanrerex.android.R
import io.lanrerex.android.databinding.ItemSettingsUpdateItemBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class UpdateItemBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<SettingsUpdateItem, ItemSettingsUpdateItemBinding>
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        holder.binding.msgUpdateText.text = holder.context.getString(R.string.msg_app_update_available, holder.item.versionText)
    }
}
