/*
 * Sets up each wallet cover row once, when its view holder is created. The holder is cast to the
 * cover item and binding types, and clicks go to a ContactItemClickListener tied to the fragment.
 * The image is clipped to a rounded outline, and later binds are handed to
 * WalletCoverBindDelegate.
 */
package personalize

import addressbook.adapters.ContactItemClickListener
import app.util4.RoundOutlineProvider
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.databinding.ItemWalletCoverBinding

class WalletCoverAdapterDelegate(
    private val fragment: PersonalizeWalletFragment,
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        val adapter =
            it as AdapterDelegateViewBindingViewHolder<WalletCoverItem, ItemWalletCoverBinding>
        adapter.itemView.setOnClickListener(
            ContactItemClickListener(
                3,
                fragment,
                adapter,
            )
        )
        val binding = adapter.binding
        with(binding) {
            itemWalletCoverImage.clipToOutline = true
            itemWalletCoverImage.outlineProvider = RoundOutlineProvider()
        }
        adapter.bindWith(WalletCoverBindDelegate(adapter))
    }
}
