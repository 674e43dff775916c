/*
 * On each bind it tints the row image with the item's tintColor and then sets the drawable from
 * imageRes. Payloads are ignored, so every update redraws both.
 */
package settings

import io.lanrerex.android.databinding.ItemSettingsImageBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class ImageItemBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<ImageSettingsItem, ItemSettingsImageBinding>
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        holder.binding.settingsImage.setColorFilter(holder.item.tintColor)
        holder.binding.settingsImage.setImageResource(holder.item.imageRes)
    }
}
