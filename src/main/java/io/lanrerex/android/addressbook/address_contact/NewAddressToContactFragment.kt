/*
 * Fragment whose binding is inflated through the base class's bindingInflater and whose two
 * buttons forward clicks to the view model: one calls onCreateNewContact and the other calls
 * onAddressFromClipboard.
 */
package io.lanrerex.android.addressbook.address_contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import io.lanrerex.android.feature.addressbook.impl.databinding.FragmentNewAddressToContactBinding

import app.addressbook.contact.AddressContactBaseFragment
import app.addressbook.contact.NewAddressToContactViewModel

class NewAddressToContactFragment : AddressContactBaseFragment<FragmentNewAddressToContactBinding, NewAddressToContactViewModel>() {

    /**
     * viewModels() creates the view model lazily on first access, scoped to this fragment.
     */
    override val viewModel: NewAddressToContactViewModel by viewModels()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNewAddressToContactBinding =
        FragmentNewAddressToContactBinding::inflate

    /**
     * super runs first so base-class setup is done before the buttons get their listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnCreate.setOnClickListener { viewModel.onCreateNewContact() }
        binding.btnAdd.setOnClickListener { viewModel.onAddressFromClipboard() }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
