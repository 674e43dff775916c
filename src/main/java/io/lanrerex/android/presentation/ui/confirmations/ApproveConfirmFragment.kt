package io.lanrerex.android.presentation.ui.confirmations

import adapters.BaseListAdapter
import adapters.ItemDelegatesList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.confirmations.HiltApproveConfirmFragment
import cells.addActionFlowAdapterDelegate
import cells.addDNSCellAdapterDelegate
import cells.addFlowAdapterDelegate
import cells.addStubStateAdapterDelegate
import app.ui.adapter.PayloadDiffCallback
import ens.addEnsAddressAdapterDelegate
import explorer.openAddressUrl
import extensions.listenForFragmentResult
import extensions.popBackStack
import extensions.setThrottledClickListener
import extensions.showSnackbarWithDefaults
import app.gas.GasScope
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.databinding.FragmentApproveConfirmBinding
import io.lanrerex.android.design.LoadingPrimaryButton
import io.lanrerex.android.presentation.ui.confirmations.gas_selection.ConfirmSysaVikArguments
import app.navigation3.ConfirmSysaVikAction
import app.navigation3.Directions
import orders.addOrderAdapterDelegate
import settings.addSettingsSectionAdapterDelegate
import showcase.ConfirmShowcase

internal class ApproveConfirmFragment :
    HiltApproveConfirmFragment<FragmentApproveConfirmBinding, ApproveConfirmViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentApproveConfirmBinding =
        FragmentApproveConfirmBinding::inflate

    /**
     * The delegates render whatever item types the view model emits; the diff callback uses
     * payloads for partial updates.
     */
    private val adapter = BaseListAdapter<Any>(
        PayloadDiffCallback(),
        ItemDelegatesList(
            addEnsAddressAdapterDelegate {
                openAddressUrl(
                    viewModel.appContext,
                    viewModel.networkRepository.getNetworkConfig(),
                    it.address
                )
            },
            addOrderAdapterDelegate(),
            addDNSCellAdapterDelegate { id, _ ->
                when (id) {
                    // Other cell ids are ignored; only the nonce cell has a handler.
                    R.id.cellEditNonce -> viewModel.onEditNonceClicked()
                }
            },
            addStubStateAdapterDelegate(),
            addSettingsSectionAdapterDelegate(),
            addFlowAdapterDelegate {
                // Only the "approve" flow id triggers an action; other ids are ignored.
                when (it) {
                    "approve" -> {
                        viewModel.analytics.track(AnalyticsEvent.Approve)
                        viewModel.navigate(
                            Directions.showcaseMessage(
                                message = ConfirmShowcase.create(viewModel.appContext)
                            )
                        )
                    }
                }
            },
            addActionFlowAdapterDelegate {
                // Opens gas selection with the OTHER scope for transaction confirmation.
                viewModel.navigate(
                    ConfirmSysaVikAction(
                        ConfirmSysaVikArguments(
                            gasState = GasScope.OTHER,
                            flowDescription = "TransactionConfirmation",
                            screenType = "Confirmation"
                        )
                    )
                )
            }
        )
    )

    override val viewModel: ApproveConfirmViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list adapter is created once per fragment instance but attached to the RecyclerView
        // of each new view.
        binding.callDataItems.apply {
            adapter = this@ApproveConfirmFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        viewModel.apply {
            // Observers use viewLifecycleOwner, so they stop when the view is destroyed, even if
            // the fragment instance lives on.
            items.observe(viewLifecycleOwner) { adapter.setItems(it) }
            binding.confirmButton.setThrottledClickListener(viewModel::onApproveClicked)
            binding.rejectButton.setThrottledClickListener(viewModel::onRejectClicked)
            buttonState.observe(viewLifecycleOwner) {
                when (it) {
                    is ButtonState.Loading -> binding.confirmButton.setState(LoadingPrimaryButton.State.LOADING)
                    is ButtonState.Error -> {
                        showSnackbarWithDefaults(
                            requireActivity(),
                            it.message ?: getString(R.string.unknown_error),
                            R.id.confirm_button
                        )
                        // The button is put in the error state after the snackbar is raised,
                        // anchored to the confirm button.
                        binding.confirmButton.setState(LoadingPrimaryButton.State.ERROR)
                    }
                    is ButtonState.Default -> binding.confirmButton.setState(LoadingPrimaryButton.State.DEFAULT)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fragment results for these request keys are delivered to the view model, so it handles
        // approve, unlock-back and nonce-edit outcomes.
        listenForFragmentResult(requestKey = "approve_confirm", listener = viewModel)
        listenForFragmentResult(requestKey = "unlock_back", listener = viewModel)
        listenForFragmentResult(requestKey = "edit_nonce", listener = viewModel)
    }

    override fun onDestroy() {
        // The same three keys are popped here, so the results registered in onCreate are not left
        // behind once this fragment is gone.
        popBackStack("approve_confirm")
        popBackStack("unlock_back")
        popBackStack("edit_nonce")

        super.onDestroy()
    }
}
