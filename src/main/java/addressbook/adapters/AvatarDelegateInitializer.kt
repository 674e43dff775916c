/*
 * Sets up a view holder for an avatar row in an adapterdelegates list. Click handling and rounded
 * clipping of the avatar are configured once per holder. The registered bind block then loads the
 * image with Glide and fills in the title, the shortened address and the checkbox for each item.
 */
package addressbook.adapters

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import androidx.core.view.isVisible
import app.addressbook.inject.EnsAvatar
import app.common.ext.dpToPx
import app.common.ext.shortenAddress
import app.util4.RoundedOutlineProvider
import com.bumptech.glide.Glide
import io.lanrerex.android.addressbook.picker.ItemSelectedListener
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAvatarBinding

internal class AvatarDelegateInitializer(
    private val onAddressClick: ItemSelectedListener,
) : (AdapterDelegateViewBindingViewHolder<EnsAvatar, ItemAvatarBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<EnsAvatar, ItemAvatarBinding>) {
        val binding = holder.binding
        // Reads holder.item when the click happens, so the address passed on is the one currently
        // bound, not the one present at setup.
        binding.root.setOnClickListener {
            onAddressClick.invoke(holder.item.address)
        }
        with(binding.avatar) {
            outlineProvider = RoundedOutlineProvider(
                holder.context.dpToPx(8f),
                true
            )
            clipToOutline = true
        }

        holder.bind {
            val item = holder.item

            Glide.with(holder.context)
                .load(item.url)
                .into(binding.avatar)

            // Text
            binding.title.text = item.addressName
            binding.subtitle.text = item.address.shortenAddress()

            // Visibility
            binding.favorite.isVisible = false
            // The favorite marker is always hidden here, and the checkbox shows only for checked
            // items.
            binding.checkbox.isVisible = item.isChecked
        }
    }
}
