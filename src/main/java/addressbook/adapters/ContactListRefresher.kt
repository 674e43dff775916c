/*
 * No-argument action that reloads the adapter with the items of the page the holder is bound to.
 * The page is read at call time, so the action follows whichever page is bound then.
 */
package addressbook.adapters

import app.ui.adapter.DelegatingAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import contacts.ui.UIAddressBookPage as HeaderItem
import io.lanrerex.android.feature.addressbook.impl.databinding.PageAddressbookBinding

class ContactListRefresher(
    private val viewModel: DelegatingAdapter,
    private val delegate: AdapterDelegateViewBindingViewHolder<HeaderItem, PageAddressbookBinding>,
) : () -> Unit {
    override fun invoke() {
        viewModel.setItems(delegate.item.items)
    }
}
