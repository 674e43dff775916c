/*
 * On each bind it writes the item's text into warningView. Payloads are ignored, so every update
 * resets the text.
 */
package settings

import io.lanrerex.android.databinding.ItemSettingsInfoBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class InfoItemBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<InfoSettingsItem, ItemSettingsInfoBinding>
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        holder.binding.warningView.setText(holder.item.text)
    }
}
