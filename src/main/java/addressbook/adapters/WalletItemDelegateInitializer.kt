/*
 * Sets up a contact-wallet row once per created holder: it shapes both avatars, wires tap and
 * long-press, and registers ContactWalletItemBinder to fill the row on each bind. Every tap goes
 * to the callback, while a long-press goes through WalletLongClickListener, which acts only on
 * contact rows.
 */
package addressbook.adapters

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import android.view.View
import app.util4.RoundOutlineProvider
import app.util4.RoundedOutlineProvider
import app.common.ext.getDimension2
import io.lanrerex.android.R
import io.lanrerex.android.domain.addressbook.impl.models.UIContactWalletListItem
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddressBookWalletBinding

class WalletItemDelegateInitializer constructor(
    private val callback: AddressBookCallback,
    private val onItemLongClick: ((View, UIContactWalletListItem, Boolean) -> Unit)?,
) : ((AdapterDelegateViewBindingViewHolder<UIContactWalletListItem, ItemAddressBookWalletBinding>) -> Unit) {
    override fun invoke(adapterDelegateViewHolder: AdapterDelegateViewBindingViewHolder<UIContactWalletListItem, ItemAddressBookWalletBinding>) {
        val binding = adapterDelegateViewHolder.binding
        with(binding) {
            // clipToOutline makes the view clip to its outline provider, which rounds walletAvatar
            // with space_4 corners.
            walletAvatar.clipToOutline = true
            walletAvatar.outlineProvider =
                RoundedOutlineProvider(
                    adapterDelegateViewHolder.context.getDimension2(R.dimen.space_4),
                    true
                )
            // No outline provider is set here for contactAvatar, because the binder picks one for
            // each item.
            contactAvatar.clipToOutline = true
        }
        // Built once and reused across binds: the binder gives contact rows the circle and other
        // rows this rounded outline with space_12 corners.
        val roundedOutline =
            RoundedOutlineProvider(adapterDelegateViewHolder.context.getDimension2(R.dimen.space_12), true)
        val circleOutline = RoundOutlineProvider()
        // A tap goes to onContactWalletClick with the holder's current item.
        adapterDelegateViewHolder.itemView.setOnClickListener {
            callback.onContactWalletClick(adapterDelegateViewHolder.item)
        }
        with(adapterDelegateViewHolder.itemView) {
            setOnLongClickListener(
                WalletLongClickListener(
                    adapterDelegateViewHolder,
                    onItemLongClick
                )
            )
        }
        adapterDelegateViewHolder.bind(
            ContactWalletItemBinder(
                adapterDelegateViewHolder,
                circleOutline,
                roundedOutline
            )
        )
    }
}
