/*
 * Payload callback that ignores the list it receives. Instead it reloads the adapter with the
 * bound page item's own items, read at call time, as the refresher also does.
 */
package addressbook.adapters

import app.ui.adapter.DelegatingAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import contacts.ui.UIAddressBookPage as HeaderItem
import io.lanrerex.android.feature.addressbook.impl.databinding.PageAddressbookBinding

class ContactListUpdater(
    private val viewModel: DelegatingAdapter,
    private val delegate: AdapterDelegateViewBindingViewHolder<HeaderItem, PageAddressbookBinding>,
) : (List<Any>) -> Unit {
    override fun invoke(items: List<Any>) {
        viewModel.setItems(delegate.item.items)
    }
}
