/*
 * Sets up a hidden-tokens row holder. It routes root clicks to the listener through
 * StoryClickListener, adds the ripple background, and sets the image offset. It then registers
 * HiddenAssetsBinder to fill the row.
 */
package app.assets.list

import app.migrations.applyRippleBackground
import app.ui.stories.StoryClickListener
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.databinding.ItemHiddenAssetsBinding

class HiddenAssetsDelegate(
    private val listener: HiddenAssetsListener
) : (AdapterDelegateViewBindingViewHolder<NftRowItem, ItemHiddenAssetsBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<NftRowItem, ItemHiddenAssetsBinding>) {
        val binding = holder.binding
        binding.root.setOnClickListener(StoryClickListener(3, listener, holder))
        binding.root.applyRippleBackground()
        // The offset is fixed per holder, so the binder only supplies the images.
        binding.imageSeries.setImageOffsetFactor(0.33f)
        holder.bind(HiddenAssetsBinder(holder))
    }
}
