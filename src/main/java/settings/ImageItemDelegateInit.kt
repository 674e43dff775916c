/*
 * Registers an ImageItemBinder on the given holder, so that the holder's later binds draw the
 * image item.
 */
package settings

import io.lanrerex.android.databinding.ItemSettingsImageBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

object ImageItemDelegateInit :
    (AdapterDelegateViewBindingViewHolder<ImageSettingsItem, ItemSettingsImageBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<ImageSettingsItem, ItemSettingsImageBinding>) {
        holder.bind(ImageItemBinder(holder))
    }
}
