/*
 * Fills a wallet row of the address book on each bind, choosing a contact layout or a
 * plain-address layout by whether the item has a contactId. The two outline providers are built
 * once per holder by WalletItemDelegateInitializer and are swapped onto contactAvatar for each
 * item.
 */
package addressbook.adapters

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import android.view.View
import app.common.ext.loadAddressImage
import app.common.ext.shortenAddress
import app.util4.AddressColor
import app.util4.RoundOutlineProvider
import app.util4.RoundedOutlineProvider
import io.lanrerex.android.domain.addressbook.impl.models.UIContactWalletListItem
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddressBookWalletBinding

class ContactWalletItemBinder constructor(
    private val delegate: AdapterDelegateViewBindingViewHolder<UIContactWalletListItem, ItemAddressBookWalletBinding>,
    private val circleOutline: RoundOutlineProvider,
    private val defaultOutline: RoundedOutlineProvider,
) : ((List<*>) -> Unit) {
    override fun invoke(list: List<*>) {
        val holder = delegate
        with(holder.binding) {
            // Both views are made visible first because the non-contact branch may have hidden
            // them on a recycled row.
            subtitle.visibility = View.VISIBLE
            walletAvatar.visibility = View.VISIBLE
            if (holder.item.contactId != null) {
                title.text = holder.item.contactName
                subtitle.text = holder.item.addressName
                walletAvatar.loadAddressImage(holder.item.address, null, null)
                contactAvatar.outlineProvider = circleOutline
                val contactName = holder.item.contactName.orEmpty()
                val avatarAddress = holder.item.avatarAddress
                AddressColor.colorFromAddress(holder.item.avatarAddress.orEmpty())
                AvatarImageLoader.loadAvatar(
                    contactAvatar,
                    contactName,
                    avatarAddress
                )
            } else {
                // A row without a contact shows the ENS name as its title, or else the shortened
                // address. The subtitle shows the shortened address only when an ENS name exists,
                // so with ens null the address appears once, as the title.
                contactAvatar.outlineProvider = defaultOutline
                title.text = holder.item.ens ?: holder.item.address.shortenAddress()
                walletAvatar.visibility = View.GONE
                contactAvatar.loadAddressImage(holder.item.address, null, null)
                subtitle.text = holder.item.address.shortenAddress()
                subtitle.visibility = if (holder.item.ens == null) View.GONE else View.VISIBLE
            }
        }
    }
}
