package app.history.txchange

import android.os.Bundle
import android.view.View
import app.common.ext.listenForFragmentResult
import io.lanrerex.android.R
import send.confirmation.SendConfirmationFragment

/**
 * Confirmation screen for changing a history transaction; shows the cells built by the view model
 * and forwards gas selection and confirm results to it.
 */
abstract class BaseSendConfirmationFragment<VM : BaseHistoryTxChangeViewModel> : SendConfirmationFragment<VM>() {
    // The rows are SendConfirmationFragment's (ConfirmRowsAdapter): the decompiled delegates
    // (EmptyStateFactory, FlowFactory, AddressCellDelegates' address row opening the explorer)
    // are not in the build.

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
        binding.sendConfirmationRecyclerView.itemAnimator = null
        binding.sendConfirmationConfirmButton.setText(R.string.action_confirm)
    }
}
