/*
 * Sends a tap on an address book row to the callback as a contact wallet click. The item is read
 * from the view holder when the tap happens, so a recycled holder reports the item it currently
 * shows.
 */
package addressbook.adapters

import android.view.View
import io.lanrerex.android.domain.addressbook.impl.models.UIContactWalletListItem
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddressBookBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class AddressBookClickListener(
    private val callback: AddressBookCallback,
    private val adapterDelegate: AdapterDelegateViewBindingViewHolder<UIContactWalletListItem, ItemAddressBookBinding>
) : View.OnClickListener {
    override fun onClick(view: View) {
        val item = adapterDelegate.item
        callback.onContactWalletClick(item)
    }
}
