package addressbook.adapters

import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.domain.addressbook.impl.models.UIContactWalletListItem

/**
 * Clicks of the address book lists, as the item delegates report them.
 */
interface AddressBookCallback {
    fun onCreateContact()

    fun onWalletClick(walletData: WalletData)

    fun onContactWalletClick(item: UIContactWalletListItem)

    fun onContactClick(contactId: Long)
}
