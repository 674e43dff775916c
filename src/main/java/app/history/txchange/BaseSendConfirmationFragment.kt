package app.history.txchange

import android.os.Bundle
import android.view.View
import app.common.ext.listenForFragmentResult
import app.delegates.AddressCellDelegates
import app.util4.BrowserLauncher
import io.lanrerex.android.R
import io.lanrerex.android.feature.send.impl.databinding.FragmentSendConfirmationBinding
import send.confirmation.SendConfirmationFragment2
import ui.cells.AddressFullCell
import ui.cells.EmptyStateFactory
import ui.cells.FlowFactory

/**
 * Confirmation screen for changing a history transaction; shows the cells built by the view model
 * and forwards gas selection and confirm results to it.
 */
internal abstract class BaseSendConfirmationFragment<VM : BaseHistoryTxChangeViewModel> : SendConfirmationFragment2<VM>() {
    init {
        delegatesManager.add(EmptyStateFactory.create())
        delegatesManager.add(FlowFactory.create())
        // Opens the tapped address for the current network
        delegatesManager.add(
            AddressCellDelegates.addressFullCellDelegate { cell: AddressFullCell ->
                val vm = viewModel
                val address = cell.address
                val network = vm.networkProvider.currentNetwork()
                BrowserLauncher.openAddress(vm.application, network, address)
            }
        )
    }

    /**
     * Result listeners are registered on every start, so both keys reach the view model while the
     * fragment is visible.
     */
    final override fun onStart() {
        super.onStart()
        this.listenForFragmentResult("sysaVikPriority", viewModel)
        this.listenForFragmentResult("txChangeConfirm", viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as FragmentSendConfirmationBinding).recyclerView.itemAnimator = null
        (binding as FragmentSendConfirmationBinding).confirmButton.setText(R.string.action_confirm)
    }
}
