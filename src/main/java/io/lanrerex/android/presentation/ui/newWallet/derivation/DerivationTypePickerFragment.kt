/*
 * Shows every DerivationType as an option in a vertical list. The navigation argument's
 * selectedTypeIndex picks which type is passed to the row delegate as the current one, and row
 * selections go to DerivationTypeSelectedHandler. The adapter is built lazily, the first time
 * onViewCreated uses it. The view model from viewModels is returned to the base class through
 * createViewModel.
 */
package io.lanrerex.android.presentation.ui.newWallet.derivation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewModel
import app.common.ext.hideKeyboard
import app.common.ext.setItemsAndNotify
import app.derivation.AnalyticsViewModel
import app.derivation.BaseDerivationTypePickerFragment
import app.derivation.DerivationTypePickerFragmentArgs
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import derivation.DerivationType
import hdwallet.adapter.DerivationTypeBindingInflater
import hdwallet.adapter.DerivationTypeDelegate
import hdwallet.adapter.DerivationTypeLayoutInflater
import hdwallet.adapter.DerivationTypeMatcher
import io.lanrerex.android.databinding.FragmentHdPathTypePickerBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class DerivationTypePickerFragment : BaseDerivationTypePickerFragment<FragmentHdPathTypePickerBinding, AnalyticsViewModel>() {

    internal val viewModel by viewModels<AnalyticsViewModel>()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHdPathTypePickerBinding =
        FragmentHdPathTypePickerBinding::inflate

    private val navArgs by navArgs<DerivationTypePickerFragmentArgs>()
    override fun createViewModel(): BaseViewModel = viewModel

    /**
     * Built lazily so navArgs is not read before the fragment has its arguments. selectedTypeIndex
     * indexes DerivationType.values(), so with N types only 0 to N-1 are valid, and any other
     * index throws.
     */
    private val adapter by lazy {
        ListDelegationAdapter(
            adapterDelegateViewBinding(
                DerivationTypeBindingInflater,
                DerivationTypeMatcher(),
                block = DerivationTypeDelegate(
                    DerivationTypeSelectedHandler(this),
                    DerivationType.values()[navArgs.selectedTypeIndex]
                ),
                layoutInflater = DerivationTypeLayoutInflater
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hides the soft keyboard as soon as the option list is shown.
        requireActivity().hideKeyboard(null)
        binding.optionsList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified this is needed because a bare adapter inside apply would mean the
            // RecyclerView's own property.
            adapter = this@DerivationTypePickerFragment.adapter
        }
        // Rows follow the enum's declaration order, so row i holds values()[i], the same indexing
        // that selectedTypeIndex uses.
        adapter.setItemsAndNotify(DerivationType.values().toList())
    }
}
