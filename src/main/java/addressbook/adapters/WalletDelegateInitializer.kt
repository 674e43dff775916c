/*
 * Sets up a view holder for a contact row in an adapterdelegates list. The click listener and the
 * wallet avatar's rounded clip are set once per holder, and the bind block refreshes the contact
 * avatar, title and wallet info for each item. Contacts with more than one address show a count
 * badge and a plural subtitle; the others show the first address's image and name.
 */
package addressbook.adapters

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.common.ext.getDimension2
import app.common.ext.loadAddressImage
import app.common.ext.resolveThemeColor
import app.ui.gas.TokenIconSource
import app.util4.RoundedOutlineProvider
import contacts.ui.UIContactListItem as ContactItem
import io.lanrerex.android.R
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddressBookWalletBinding

internal class WalletDelegateInitializer(
    private val clickCallback: AddressBookCallback,
) : (AdapterDelegateViewBindingViewHolder<ContactItem, ItemAddressBookWalletBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<ContactItem, ItemAddressBookWalletBinding>) {
        // Click setup runs once per holder, not per bind.
        holder.itemView.setOnClickListener { clickCallback.onContactClick(holder.item.contactId) }

        // Setup
        val binding = holder.binding
        with(binding.walletAvatar) {
            clipToOutline = true
            outlineProvider = RoundedOutlineProvider(
                holder.context.getDimension2(R.dimen.space_4),
                true
            )
        }

        // Bind
        holder.bind {
            val item = holder.item
            AvatarImageLoader.loadAvatar(binding.contactAvatar, item.contactName, item.defaultAddress)
            binding.title.text = item.contactName
            // With addressCount 3, the wallet avatar becomes a square gray icon reading "3" and
            // the subtitle uses the plural string for 3; the count is passed twice, once to choose
            // the plural form and once as the format argument.
            if (item.addressCount > 1) {
                binding.walletAvatar.setImageDrawable(
                    TokenIconSource(
                        context = holder.context,
                        symbol = item.addressCount.toString(),
                        color = holder.context.resolveThemeColor(R.attr.text_icons_gray_500),
                        shape = TokenIconSource.Shape.SQUARE,
                    )
                )
                binding.subtitle.text = holder.context.resources.getQuantityString(
                    R.plurals.text_addressbook_wallets_count,
                    item.addressCount,
                    item.addressCount
                )
            } else {
                // Counts of 1 or less land here and show the first address's image and name.
                binding.walletAvatar.loadAddressImage(item.firstAddress, null, null)
                binding.subtitle.text = item.firstAddressName
            }
        }
    }
}
