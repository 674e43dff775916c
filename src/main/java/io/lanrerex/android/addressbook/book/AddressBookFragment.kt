/*
 * Shows the address book as swipeable tabbed pages. The view model's items LiveData feeds a
 * single-delegate adapter that binds each HeaderItem to a page layout, and a TabLayoutMediator
 * titles each tab from the same list by position. Search edits and add-contact clicks go back to
 * the view models. Fragment results under a fixed key go to the popup view model, which is
 * reported to the base class next to the main one.
 */
package io.lanrerex.android.addressbook.book

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import app.base.BaseViewModel
import app.common.ext.listenForFragmentResult
import app.ui.adapter.DelegatingAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.feature.addressbook.impl.databinding.PageAddressbookBinding

import addressbook.adapters.AddressBookDelegateInitializer
import addressbook.adapters.PageBindingInflater
import addressbook.adapters.ViewGroupParentBinder
import addressbook.book.AddContactClickListener
import addressbook.book.AddressBookFragmentBase
import addressbook.book.AddressBookViewModel
import addressbook.book.ContactPopupViewModel
import addressbook.book.SearchChangedEmitter
import contacts.ui.UIAddressBookEmpty as EmptyItem
import contacts.ui.UIAddressBookPage as HeaderItem

import com.google.android.material.tabs.TabLayoutMediator

import io.lanrerex.android.feature.addressbook.impl.databinding.FragmentAddressBookBinding


class AddressBookFragment : AddressBookFragmentBase<FragmentAddressBookBinding, AddressBookViewModel>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddressBookBinding = FragmentAddressBookBinding::inflate
    internal val addressBookViewModel: AddressBookViewModel by viewModels()
    private val deleteRequestViewModel: ContactPopupViewModel by viewModels()

    /**
     * Lazy on the fragment, so one adapter is built on first use in onViewCreated and reused if
     * the view is created again.
     */
    private val pagerAdapter by lazy {
        DelegatingAdapter(
            adapterDelegateViewBinding<HeaderItem, Any, PageAddressbookBinding>(
                viewBinding = PageBindingInflater,
                on = { item, _, _ -> item is HeaderItem },
                block = AddressBookDelegateInitializer(
                    addressBookViewModel,
                    WalletPopupReference(deleteRequestViewModel)
                ),
                layoutInflater = ViewGroupParentBinder
            )
        )
    }

    /**
     * Extra view models the base class handles alongside the main one returned below.
     */
    override fun additionalViewModels(): List<BaseViewModel> = listOf(deleteRequestViewModel)
    override fun mainViewModel(): BaseViewModel = addressBookViewModel

    override fun onStart() {
        super.onStart()
        // Registered at each start: the contact screens opened over this one take the key over and
        // take it away when they close. Results under "request_delete_address" go to
        // deleteRequestViewModel.
        listenForFragmentResult("request_delete_address", deleteRequestViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be set before attach(), because TabLayoutMediator throws if the pager
        // has no adapter when it attaches.
        binding.pager.adapter = pagerAdapter
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = addressBookViewModel.items.value?.getOrNull(position)?.title
        }.attach()
        addressBookViewModel.items.observe(viewLifecycleOwner) { it: List<HeaderItem> ->
            pagerAdapter.setItems(it)
            // For example, one page whose only item is an EmptyItem hides the tabs, while two
            // pages show them.
            binding.tabs.isVisible = it.shouldShowTabs()
        }
        binding.addContact.setOnClickListener(AddContactClickListener(this))
        binding.search.addOnTextChangedListener { str ->
            str?.toString()?.let {
                // Each text change starts its own launchJob call with the full current text.
                addressBookViewModel.launchJob { SearchChangedEmitter(addressBookViewModel, it).emit() }
            }
        }
    }

    // Tabs are hidden when the only page holds nothing but an empty-state item
    private fun List<HeaderItem>.shouldShowTabs() =
        !(size == 1 && this[0].items.size == 1 && this[0].items[0] is EmptyItem)

}
