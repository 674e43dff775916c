/*
 * Shows a confirmation screen for deleting one saved address. It reads the id, address and name
 * from the fragment arguments, shows the name and a colored address, and wires three buttons. The
 * view model is created lazily through viewModels and handed to the base class by createViewModel.
 * The delete and explorer listeners receive this fragment plus the id or the address.
 */
package io.lanrerex.android.addressbook.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.addressbook.delete.BaseDeleteAddressWarningFragment
import app.addressbook.delete.OpenAddressInExplorerClickListener
import app.addressbook.delete.DeleteAddressIdClickListener
import app.addressbook.delete.DeleteAddressWarningViewModel
import app.base.BaseViewModel
import app.common.ext.colorizeAddress
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R
import io.lanrerex.android.feature.addressbook.impl.databinding.FragmentDeleteAddressWarningBinding

class DeleteAddressWarningFragment : BaseDeleteAddressWarningFragment<FragmentDeleteAddressWarningBinding, DeleteAddressWarningViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeleteAddressWarningBinding =
        FragmentDeleteAddressWarningBinding::inflate

    internal val viewModel = viewModels<DeleteAddressWarningViewModel>()

    override fun createViewModel(): BaseViewModel = viewModel.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The -1 fallback applies only when arguments is null; with arguments present but no
        // "address_id" key, Bundle.getLong returns 0.
        val addressId = arguments?.getLong("address_id") ?: -1L
        val address = arguments?.getString("address").orEmpty()
        // A missing "name" or "address" argument becomes an empty string rather than null.
        val name = arguments?.getString("name").orEmpty()
        binding.name.setText(name)
        // The theme attribute is resolved against the current context, so the address color
        // follows the active theme.
        val addressColor = requireContext().resolveThemeColor(R.attr.text_icons_main)
        val prettyAddress = address.colorizeAddress(addressColor)
        binding.address.setText(prettyAddress)

        binding.ensArea.setOnClickListener(OpenAddressInExplorerClickListener(this, address))
        binding.deleteButton.setOnClickListener(DeleteAddressIdClickListener(this, addressId))
        // Reading viewModel.value here returns the same lazily created instance that
        // createViewModel gave the base class.
        binding.cancelButton.setOnClickListener { viewModel.value.navigateBack() }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
