/*
 * Bottom sheet that lists the providers passed in its arguments and reports the one tapped to the
 * caller. The adapter and its click handler are built once, when the fragment is constructed, and
 * each new view only attaches that adapter and fills it. A tap stores the provider's name under
 * "PROVIDER_NAME" in the "REQUEST_PROVIDER" result, then closes the sheet.
 */
package io.lanrerex.android.presentation.ui.brileria

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.os.bundleOf
import app.common.ext.hideKeyboard
import app.common.ext.setBottomSheetResult
import app.brileria.ui.BaseProviderPickerFragment
import app.brileria.ui.ItemProviderInflater
import app.brileria.ui.ProviderAdapterDelegate
import app.brileria.ui.ProviderListType
import app.brileria.ui.ProviderItemMatcher
import app.brileria.ui.ProviderLayoutInflater
import io.lanrerex.android.feature.fiat.impl.databinding.FragmentProviderPickerBinding
import io.lanrerex.android.brileria.model.BrileRiaProviderUiModel
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class ProviderPickerFragment : BaseProviderPickerFragment<FragmentProviderPickerBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProviderPickerBinding =
        FragmentProviderPickerBinding::inflate

    private val adapter: ProviderListType

    init {
        // Captures this fragment, so the result goes through the sheet that is showing when the
        // row is tapped.
        val onProviderClicked = { provider: BrileRiaProviderUiModel ->
            // set fragment result
            val bundle = bundleOf("PROVIDER_NAME" to provider.name)
            setBottomSheetResult("REQUEST_PROVIDER", bundle)
            dismiss()
        }
        // Built in init instead of onViewCreated, so the same adapter instance is reused if the
        // view is recreated.
        val providerAdapter = ProviderListType(
            adapterDelegateViewBinding(
                ItemProviderInflater,
                ProviderItemMatcher(),
                layoutInflater = ProviderLayoutInflater,
                block = ProviderAdapterDelegate(onProviderClicked)
            )
        )
        adapter = providerAdapter
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first.
        requireContext().hideKeyboard(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing "items" argument gives an empty list, and elements of another type are
        // dropped. For example, three entries with one foreign object give two rows.
        val items: List<BrileRiaProviderUiModel> =
            when (val providerList = arguments?.getParcelableArray("items")) {
                null -> emptyList()
                else -> providerList.mapNotNull { it as? BrileRiaProviderUiModel }
            }

        val layoutManager = LinearLayoutManager(requireContext())
        binding.providerList.layoutManager = layoutManager
        binding.providerList.adapter = adapter
        // Items are set after the adapter is attached, which replaces any list from an earlier
        // view.
        adapter.items = items
    }
}
