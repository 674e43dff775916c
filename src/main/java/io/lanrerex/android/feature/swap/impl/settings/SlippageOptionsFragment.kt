/*
 * Shows a list of slippage options from the view model and applies the one the user taps. Taps go
 * from the adapter's delegate through a GasSettingsMode lookup to setSlippage, run inside a
 * view-model job. The view model's optionsLiveData then pushes the new list back into the adapter.
 * A fragment result listener for custom slippage is set up once in onCreate, while the list,
 * observer and tooltip button are wired each time the view is created.
 */
package io.lanrerex.android.feature.swap.impl.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewModel
import app.common.ext.listenForFragmentResult
import app.slippage.BaseSlippageFragment
import app.slippage.setSlippage
import app.settings4.GasSettingsMode
import app.slippage.SlippageOptionsViewModel
import app.ui.adapter.PayloadDiffCallback
import app.ui.list.BaseListAdapter
import io.lanrerex.android.feature.swap.impl.databinding.FragmentSlippageOptionsBinding
import io.lanrerex.android.feature.swap.impl.databinding.ViewSlippageTooltipBinding
import popup.TooltipUtils
import ui.cells.filterItemDelegate

class SlippageOptionsFragment : BaseSlippageFragment<FragmentSlippageOptionsBinding>() {

    private val viewModel by viewModels<SlippageOptionsViewModel>()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSlippageOptionsBinding =
        FragmentSlippageOptionsBinding::inflate

    // A click on a cell applies the slippage mode whose ordinal equals the clicked position.
    private val adapter: BaseListAdapter<Any> = BaseListAdapter(
        PayloadDiffCallback(),
        filterItemDelegate(false) { selectedPosition: Int, _ ->
            GasSettingsMode.entries.find { it.ordinal == selectedPosition }
                ?.let { viewModel.launchJob { viewModel.setSlippage(it) } }
        }
    )

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Registered in onCreate rather than onViewCreated, so it is set once per fragment
        // instance even when the view is recreated.
        listenForFragmentResult("custom_slippage_request", viewModel)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Each
        // emission replaces the adapter's whole item list.
        viewModel.optionsLiveData.observe(viewLifecycleOwner) {
            adapter.items = it
        }
        binding.info.setOnClickListener {
            // A fresh tooltip view is inflated on every tap, with no parent, and anchored to the
            // info button.
            TooltipUtils.showTooltip(ViewSlippageTooltipBinding.inflate(layoutInflater, null, false).root, binding.info)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
