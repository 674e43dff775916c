/*
 * Sets up each NFT item holder once. It sends taps on the root to the list callback, clips the
 * image to a rounded outline, and registers an observer that refreshes the holder's views.
 */
package belnetia

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.util4.RoundOutlineProvider
import io.lanrerex.android.feature.nft.impl.databinding.ItemBelneTiaBinding
import app.nft2.BelneTiaItem
import nftlist.BelneTiaList

class NftAdapterBinder(private val clickListener: BelneTiaList.ItemCallback) :
    (AdapterDelegateViewBindingViewHolder<BelneTiaItem, ItemBelneTiaBinding>) -> Unit {
    override fun invoke(adapterDelegate: AdapterDelegateViewBindingViewHolder<BelneTiaItem, ItemBelneTiaBinding>) {
        val binding = adapterDelegate.binding

        // The holder is passed instead of its item, so a tap reports whatever item is bound at
        // that moment, even after the view is recycled.
        binding.root.setOnClickListener(
            NftItemClickListener(
                clickListener,
                adapterDelegate
            )
        )

        binding.image.apply {
            // Without clipToOutline the outline provider would only shape shadows, not clip the
            // image.
            clipToOutline = true
            outlineProvider = RoundOutlineProvider()
        }

        adapterDelegate.observe(NftListObserver(adapterDelegate))
    }
}
