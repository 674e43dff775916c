package addressbook.adapters

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import android.view.View
import app.ui.adapter.DelegatingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import io.lanrerex.android.domain.addressbook.impl.models.UIContactWalletListItem
import io.lanrerex.android.feature.addressbook.impl.databinding.PageAddressbookBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Binds the address book page: builds its inner RecyclerView adapter and ties refresh and
 * selection clearing to the page's attach lifecycle.
 */
class AddressBookDelegateInitializer constructor(
    private val callback: AddressBookCallback,
    private val onItemLongClick: ((View, UIContactWalletListItem, Boolean) -> Unit)?,
) : ((AdapterDelegateViewBindingViewHolder<*, *>) -> Unit) {
    override fun invoke(adapterDelegateViewHolder: AdapterDelegateViewBindingViewHolder<*, *>) {
        // Each delegate pairs an inflater, a type predicate, a per-holder initializer and an
        // inflater factory; the adapter picks the delegate whose predicate accepts the item.
        val walletDelegate = adapterDelegateViewBinding(
            WalletItemBindingInflater,
            WalletItemPredicate2(),
            block = WalletDelegateInitializer(callback),
            layoutInflater = ParentViewBindingFactory
        )
        val walletItemDelegate = adapterDelegateViewBinding(
            WalletBindingInflater,
            WalletItemPredicate(),
            block = WalletItemDelegateInitializer(callback, onItemLongClick),
            layoutInflater = ParentViewFactoryE
        )
        val walletDelegate1 = adapterDelegateViewBinding(
            AddressBookItemInflater,
            WalletDataMatcher(),
            block = WalletItemSetup(callback),
            layoutInflater = ViewGroupParentFactory
        )
        val walletDelegate2 = adapterDelegateViewBinding(
            ShimmerBindingInflater,
            GroupItemPredicate(),
            block = EmptyItemDelegateInit,
            layoutInflater = ParentViewFactoryB
        )
        val walletDelegate3 = adapterDelegateViewBinding(
            NothingFoundInflater,
            ItemTypeMatcherC(),
            block = EmptyDelegateInit,
            layoutInflater = ParentViewFactory
        )
        val walletDelegate4 = adapterDelegateViewBinding(
            AddressBookEmptyInflater,
            ItemTypeMatcherD(),
            block = CreateContactButtonBinder(CreateContactFunction(callback)),
            layoutInflater = ViewGroupParentInflater
        )
        // Delegates are passed in this order; if two predicates accept the same item, which
        // delegate wins depends on how DelegatingAdapter resolves the overlap.
        val adapter = DelegatingAdapter(
            walletDelegate,
            walletItemDelegate,
            walletDelegate1,
            walletDelegate2,
            walletDelegate3,
            walletDelegate4
        )
        val binding = adapterDelegateViewHolder.binding as PageAddressbookBinding
        // The inner list needs its own layout manager, or RecyclerView lays out nothing.
        binding.rootView.layoutManager = LinearLayoutManager(binding.rootView.context)
        binding.rootView.adapter = adapter
        adapterDelegateViewHolder.bind(
            ContactListUpdater(
                adapter,
                adapterDelegateViewHolder
            )
        )
        // Detaching the page clears the selection held by the inner adapter, and reattaching
        // refreshes it.
        adapterDelegateViewHolder.onViewDetachedFromWindow(ClearSelectionAction(adapter))
        adapterDelegateViewHolder.onViewAttachedToWindow(
            ContactListRefresher(
                adapter,
                adapterDelegateViewHolder
            )
        )
    }
}
