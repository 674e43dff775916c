/*
 * Lists contacts in a vertical RecyclerView and lets the shared view model react to them. The
 * fragment-scoped view model goes both to the base class through createViewModel and to
 * ContactItemSetup, so row bindings and the screen use one instance. Once the view exists,
 * onViewCreated attaches a layout manager and the lazily built adapter, then passes every emission
 * of viewModel.contacts to it.
 */
package io.lanrerex.android.addressbook.picker

import app.ui.adapter.DelegatingAdapter
import app.addressbook.inject.AddressContactPickerFragmentBase
import app.addressbook.inject.AddressContactPickerViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import io.lanrerex.android.domain.addressbook.impl.models.UIContactWalletListItem
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddressBookBinding
import addressbook.adapters.ContactItemSetup
import addressbook.adapters.ItemBindingInflater
import addressbook.adapters.ViewGroupParentBinder
import io.lanrerex.android.feature.addressbook.impl.databinding.FragmentAddressContactPickerBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

internal class AddressContactPickerFragment : AddressContactPickerFragmentBase<FragmentAddressContactPickerBinding, AddressContactPickerViewModel>() {

    private val viewModel: AddressContactPickerViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddressContactPickerBinding =
        FragmentAddressContactPickerBinding::inflate

    /**
     * Built on first access in onViewCreated and kept for the fragment's life, so a recreated view
     * reattaches the same adapter; its single delegate matches only UIContactWalletListItem rows.
     */
    private val adapter: DelegatingAdapter by lazy {
        DelegatingAdapter(
            adapterDelegateViewBinding<UIContactWalletListItem, Any, ItemAddressBookBinding>(
                viewBinding = ItemBindingInflater,
                on = { item, _, _ -> item is UIContactWalletListItem },
                block = ContactItemSetup(viewModel) { _, _, _ -> },
                layoutInflater = ViewGroupParentBinder
            ),
        )
    }

    override fun createViewModel(): AddressContactPickerViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.addresses.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }

        // Observing with viewLifecycleOwner stops updates when the view is destroyed and avoids
        // stacking observers when the view is recreated.
        viewModel.contacts.observe(viewLifecycleOwner, adapter::setItems)
    }
}
