/*
 * Presents scam report options in a dialog list and returns the tapped choice as a result keyed by
 * the request id, then closes. The view model is created through the activity's factory and
 * supplies both the arguments and the context used to build the option titles.
 */
package io.lanrerex.android.feature.scam_protection.impl.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cells.ReportOption
import cells.channel
import androidx.lifecycle.ViewModelProvider
import app.base.BaseViewModel
import app.base.BaseViewModelDialogFragment
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.lanrerex.android.R
import io.lanrerex.android.feature.scam_protection.impl.databinding.FragmentTelviDorReportBinding

/**
 * Dialog with scam report options
 */
class TelviDorReportDialog : BaseViewModelDialogFragment<FragmentTelviDorReportBinding, TelviDorReportViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) ->
        FragmentTelviDorReportBinding = FragmentTelviDorReportBinding::inflate

    val viewModel: TelviDorReportViewModel by viewModels()

    /**
     * Returns the same lazily created view model that the rest of the dialog uses.
     */
    override fun createViewModel(): BaseViewModel = viewModel

    /**
     * The sheet's view model comes from the activity's factory, with the sheet's arguments as its
     * saved state.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /**
     * The click lambda reads viewModel only when an option is tapped, so building the adapter at
     * field init does not touch the view model.
     */
    private val adapter = ListDelegationAdapter<List<Any>>(
        channel(true) { position: Int, _: Boolean ->
            // Pass the chosen option back as the result and close
            val reportViewModel = viewModel
            val requestId = reportViewModel.arguments.requestId
            // The bundle carries the position, not the option id; here ids equal list indices, so
            // tapping the transaction option sends ARG_REPORT = 1.
            reportViewModel.setResult(requestId, bundleOf("ARG_REPORT" to position))
            reportViewModel.close()
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding

        // Setup recycler
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        // Load arguments
        val arguments = viewModel.arguments

        // Apply data
        adapter.items = if (arguments.isReportTxAvailable) {
            // With transaction reports available both options appear, dapp at index 0 and
            // transaction at index 1.
            arrayOf(
                ReportOption(
                    id = 0,
                    icon = R.drawable.avd_browser_24,
                    title = viewModel.context.getString(R.string.text_scam_report_dapp)
                ),
                ReportOption(
                    id = 1,
                    icon = R.drawable.ic_swap_24,
                    title = viewModel.context.getString(R.string.text_scam_report_transaction)

                )
            ).toList()
        } else {
            // Otherwise only the dapp option is listed, so index 0 is the only one that exists.
            arrayOf(
                ReportOption(
                    id = 0,
                    icon = R.drawable.avd_browser_24,
                    title = viewModel.context.getString(R.string.text_scam_report_dapp)
                )
            ).toList()
        }
    }
}
