/*
 * Shows an approval confirmation screen whose rows come from the view model's itemsDisplay and are
 * rendered by a delegate adapter that picks a cell type per item. The confirm and reject buttons
 * forward to the view model, and its eventChannel drives the confirm button's state. Fragment
 * results under three keys are forwarded to the view model from onCreate, and the same keys are
 * popped in onDestroy.
 */
package io.lanrerex.android.presentation.ui.confirmations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.common.ext.listenForFragmentResult
import app.common.ext.popBackStack
import app.common.ext.setThrottledClickListener
import app.common.ext.showSnackbarWithDefaults
import app.confirmations.HiltApproveConfirmFragment
import app.delegates.AddressCellDelegates
import app.diff.FeeItem
import app.gas.GasScope
import app.history.txchange.oneLineRowDelegate
import app.ui.adapter.PayloadDiffCallback
import app.util4.BrowserLauncher
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.CellTxFeeBinding
import io.lanrerex.android.databinding.FragmentApproveConfirmBinding
import io.lanrerex.android.design.LoadingPrimaryButton
import io.lanrerex.android.feature.swap.impl.confirmation.confirmRowTexts
import io.lanrerex.android.presentation.ui.confirmations.gas_selection.ConfirmSysaVikArguments
import app.navigation3.ConfirmSysaVikAction
import ui.cells.TxFeeDelegate

internal class ApproveConfirmFragment :
    HiltApproveConfirmFragment<FragmentApproveConfirmBinding, ApproveConfirmViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentApproveConfirmBinding =
        FragmentApproveConfirmBinding::inflate

    /**
     * Items are diffed with PayloadDiffCallback through an AsyncListDiffer; FeeItem rows get the
     * fee cell, address items the full address cell, and everything else the fallback row.
     */
    private val adapter = AsyncListDifferDelegationAdapter(
        PayloadDiffCallback<Any>(),
        AdapterDelegatesManager<List<Any>>().apply {
            addDelegate(AddressCellDelegates.addressFullCellDelegate {
                // The explorer link is built from the view model's currentChain, so it follows
                // whichever chain the view model holds at tap time.
                BrowserLauncher.openAddressUrl(requireContext(), viewModel.currentChain, it.address)
            })
            addDelegate(
                adapterDelegateViewBinding<FeeItem, Any, CellTxFeeBinding>(
                    { inflater, parent -> CellTxFeeBinding.inflate(inflater, parent, false) },
                    block = TxFeeDelegate {
                        // Tapping the fee cell navigates with GasScope.OTHER and fixed analytics
                        // labels rather than values taken from the tapped item.
                        viewModel.navigate(
                            ConfirmSysaVikAction(
                                ConfirmSysaVikArguments(
                                    gasScope = GasScope.OTHER,
                                    analyticsScreen = "TransactionConfirmation",
                                    analyticsTxType = "Confirmation"
                                )
                            )
                        )
                    },
                )
            )
            // Any item that neither delegate above accepts is drawn as a one-line row whose texts
            // come from confirmRowTexts.
            fallbackDelegate = oneLineRowDelegate(::confirmRowTexts)
        }
    )

    override val viewModel: ApproveConfirmViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.callDataItems.adapter = this@ApproveConfirmFragment.adapter

        viewModel.apply {
            // Each emission replaces the whole list, and the adapter's differ works out the row
            // changes.
            itemsDisplay.observe(viewLifecycleOwner) { adapter.items = it }
            binding.confirmButton.setThrottledClickListener(viewModel::onApproveClicked)
            binding.rejectButton.setThrottledClickListener { viewModel.close() }
            // A Text event shows a snackbar and sets the button to ERROR; every other event resets
            // it to DEFAULT.
            eventChannel.observe(viewLifecycleOwner) {
                when (it) {
                    is ApproveConfirmEvent.Text -> {
                        // A null message falls back to the unknown_error string.
                        requireActivity().showSnackbarWithDefaults(it.value ?: getString(R.string.unknown_error))
                        // The button is put in the error state after the snackbar is raised.
                        binding.confirmButton.setState(LoadingPrimaryButton.State.ERROR)
                    }
                    else -> binding.confirmButton.setState(LoadingPrimaryButton.State.DEFAULT)
                }
            }
        }
    }

    override fun onDestroyView() {
        // The adapter field outlives the view, so it is detached here, before super, while the
        // binding is still reachable.
        binding.callDataItems.adapter = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These are registered once per fragment instance in onCreate, not per view, so they
        // persist across view recreation.
        listenForFragmentResult("approve_confirm", viewModel)
        listenForFragmentResult("unlock_back", viewModel)
        listenForFragmentResult("edit_nonce", viewModel)
    }

    override fun onDestroy() {
        popBackStack("approve_confirm")
        popBackStack("unlock_back")
        popBackStack("edit_nonce")

        super.onDestroy()
    }
}
