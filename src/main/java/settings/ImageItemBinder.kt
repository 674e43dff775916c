package settings

import io.lanrerex.android.databinding.ItemSettingsImageBinding
import xl.a_2

class ImageItemBinder(
    private val holder: a_2<ImageSettingsItem, ItemSettingsImageBinding>
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        // The tint is applied before the image and is reapplied on every bind.
        holder.Z.settingsImage.setColorFilter(holder.x().tintColor)
        holder.Z.settingsImage.setImageResource(holder.x().imageRes)
    }
}
