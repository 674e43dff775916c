package personalize

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.databinding.ItemWalletCoverBinding

/** Payload of a cover or color item whose picked mark changes. */
object PickedPayload

/** Payload of an item whose picture is swapped, faded into the switcher's next view. */
object PictureSwapPayload

/** Payload of the color items when the cover under them changes. */
object CoverChangedPayload

/** A one-delegate adapter over the personalize screen's cover or color items. */
fun asAdapter(delegate: AdapterDelegate<List<Any>>) = ListDelegationAdapter<List<Any>>(delegate)

/** The cover picker's items; a tap reports the item's position. */
fun walletCoverAdapterDelegate(onClick: (Int) -> Unit) =
    adapterDelegateViewBinding<WalletCoverItem, Any, ItemWalletCoverBinding>(
        WalletCoverBindingInflater,
        WalletCoverItemMatcher,
        layoutInflater = WalletCoverViewBindingFactory,
    ) {
        itemView.setOnClickListener { onClick(bindingAdapterPosition) }
        // Clipping to the outline is needed for the round outline to actually crop the image.
        binding.itemWalletCoverImage.clipToOutline = true
        bind(WalletCoverBindDelegate(this))
    }

/** The color picker's items, drawn over the chosen cover; a tap reports the item's position. */
fun walletPatternAdapterDelegate(onClick: (Int) -> Unit) =
    adapterDelegateViewBinding<WalletPatternItem, Any, ItemWalletCoverBinding>(
        WalletPatternBindingInflater,
        WalletPatternItemMatcher,
        layoutInflater = WalletPatternViewBindingFactory,
    ) {
        itemView.setOnClickListener { onClick(bindingAdapterPosition) }
        binding.itemWalletCoverImage.clipToOutline = true
        bind(WalletPatternBindDelegate(this))
    }
