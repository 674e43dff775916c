/*
 * Sets up each wallet pattern row once, when its view holder is created. Clicks go to a
 * PatternItemClickListener tied to the fragment. The image is clipped to a rounded outline and
 * given the fragment's fade-in and fade-out animations. Later binds are handed to
 * WalletPatternBindDelegate.
 */
package personalize

import app.history.filter.PatternItemClickListener
import app.util4.RoundOutlineProvider
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.databinding.ItemWalletCoverBinding

class WalletPatternAdapterDelegate(
    private val fragment: PersonalizeWalletFragment,
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        val adapter =
            it as AdapterDelegateViewBindingViewHolder<WalletPatternItem, ItemWalletCoverBinding>
        adapter.itemView.setOnClickListener(PatternItemClickListener(fragment, adapter, 1))
        with(adapter.binding) {
            itemWalletCoverImage.clipToOutline = true
            itemWalletCoverImage.outlineProvider = RoundOutlineProvider()
            // These animations play when WalletPatternBindDelegate calls showNext for a picture
            // swap.
            itemWalletCoverImage.inAnimation =
                fragment.fadeInAnimation.value
            itemWalletCoverImage.outAnimation =
                fragment.fadeOutAnimation.value
        }
        adapter.bindWith(WalletPatternBindDelegate(adapter))
    }
}
