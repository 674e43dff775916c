package app.addressbook.contact

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.base.BaseViewModel
import app.base.BaseViewModelDialogFragment

/**
 * Bottom sheet of the new-address-to-contact screen. It has no component of its own: its view
 * model comes from the activity's factory, with the sheet's arguments as its saved state.
 */
abstract class AddressContactBaseFragment<VB : ViewBinding, VM : BaseViewModel> : BaseViewModelDialogFragment<VB, VM>() {

    abstract val viewModel: VM

    override fun createViewModel(): BaseViewModel = viewModel

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
}
