/*
 * Sets up each page of the address-book pager when its holder is created: it builds a nested
 * RecyclerView adapter from six delegates, one per row type, and puts it in the page's rootView.
 * The shared callback reaches the wallet, contact-wallet, wallet-data and empty-state delegates,
 * and onItemLongClick reaches only the contact-wallet one. The same adapter is then given to the
 * page's bind callback and to its detach and attach callbacks, so all three work with the list
 * this holder created.
 */
package addressbook.adapters

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import android.view.View
import app.ui.adapter.DelegatingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import io.lanrerex.android.domain.addressbook.impl.models.UIContactWalletListItem
import io.lanrerex.android.feature.addressbook.impl.databinding.PageAddressbookBinding
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddressBookBinding
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddressBookEmptyBinding
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddressBookNothingFoundBinding
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddressBookShimmerBinding
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddressBookWalletBinding
import io.lanrerex.android.data.wallets.api.model.WalletData
import contacts.ui.GroupItem
import contacts.ui.NoMatchResult
import contacts.ui.UIAddressBookEmpty
import contacts.ui.UIContactListItem
import contacts.ui.UIAddressBookPage
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Serves as the setup block of the page delegate; onItemLongClick may be null and is passed on
 * unchanged to WalletItemDelegateInitializer.
 */
class AddressBookDelegateInitializer constructor(
    private val callback: AddressBookCallback,
    private val onItemLongClick: ((View, UIContactWalletListItem, Boolean) -> Unit)?,
) : ((AdapterDelegateViewBindingViewHolder<UIAddressBookPage, PageAddressbookBinding>) -> Unit) {
    /**
     * Runs once per created page holder, so each page gets its own adapter and delegates, and
     * rebinding the holder does not rebuild them.
     */
    override fun invoke(adapterDelegateViewHolder: AdapterDelegateViewBindingViewHolder<UIAddressBookPage, PageAddressbookBinding>) {
        // Each delegate claims a row by an is-check on its own item type. The first two both
        // inflate ItemAddressBookWalletBinding, but one serves UIContactListItem rows and the
        // other UIContactWalletListItem rows.
        val walletDelegate = adapterDelegateViewBinding<UIContactListItem, Any, ItemAddressBookWalletBinding>(
            WalletItemBindingInflater,
            on = { item, _, _ -> item is UIContactListItem },
            block = WalletDelegateInitializer(callback),
            layoutInflater = ViewGroupParentBinder
        )
        val walletItemDelegate = adapterDelegateViewBinding<UIContactWalletListItem, Any, ItemAddressBookWalletBinding>(
            WalletBindingInflater,
            on = { item, _, _ -> item is UIContactWalletListItem },
            block = WalletItemDelegateInitializer(callback, onItemLongClick),
            layoutInflater = ViewGroupParentBinder
        )
        val walletDataDelegate = adapterDelegateViewBinding<WalletData, Any, ItemAddressBookBinding>(
            AddressBookItemInflater,
            on = { item, _, _ -> item is WalletData },
            block = WalletItemSetup(callback),
            layoutInflater = ViewGroupParentBinder
        )
        val shimmerDelegate = adapterDelegateViewBinding<GroupItem, Any, ItemAddressBookShimmerBinding>(
            ShimmerBindingInflater,
            on = { item, _, _ -> item is GroupItem },
            block = EmptyItemDelegateInit,
            layoutInflater = ViewGroupParentBinder
        )
        val nothingFoundDelegate = adapterDelegateViewBinding<NoMatchResult, Any, ItemAddressBookNothingFoundBinding>(
            NothingFoundInflater,
            on = { item, _, _ -> item is NoMatchResult },
            block = EmptyDelegateInit,
            layoutInflater = ViewGroupParentBinder
        )
        // Only this empty-state delegate gets the callback wrapped, first in CreateContactFunction
        // and then in CreateContactButtonBinder.
        val emptyDelegate = adapterDelegateViewBinding<UIAddressBookEmpty, Any, ItemAddressBookEmptyBinding>(
            AddressBookEmptyInflater,
            on = { item, _, _ -> item is UIAddressBookEmpty },
            block = CreateContactButtonBinder(CreateContactFunction(callback)),
            layoutInflater = ViewGroupParentBinder
        )
        val adapter = DelegatingAdapter(
            walletDelegate,
            walletItemDelegate,
            walletDataDelegate,
            shimmerDelegate,
            nothingFoundDelegate,
            emptyDelegate
        )
        val binding = adapterDelegateViewHolder.binding
        // A RecyclerView lays out no rows without a layout manager, so the page's list gets a
        // vertical one along with the adapter.
        binding.rootView.layoutManager = LinearLayoutManager(binding.rootView.context)
        binding.rootView.adapter = adapter
        // ContactListUpdater gets the adapter and the holder, and the holder's item changes with
        // each bind of the page.
        adapterDelegateViewHolder.bind(
            ContactListUpdater(
                adapter,
                adapterDelegateViewHolder
            )
        )
        // The detach and attach callbacks get the same adapter instance that the bind callback
        // holds.
        adapterDelegateViewHolder.onViewDetachedFromWindow(ClearSelectionAction(adapter))
        adapterDelegateViewHolder.onViewAttachedToWindow(
            ContactListRefresher(
                adapter,
                adapterDelegateViewHolder
            )
        )
    }
}
