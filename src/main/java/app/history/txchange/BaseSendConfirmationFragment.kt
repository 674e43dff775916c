package app.history.txchange

import android.os.Bundle
import android.view.View
import io.lanrerex.android.R
import send.confirmation.SendConfirmationFragment

/**
 * Confirmation screen for changing a history transaction; shows the rows built by the view model
 * and hands the confirm tap to it.
 */
abstract class BaseSendConfirmationFragment<VM : BaseHistoryTxChangeViewModel> : SendConfirmationFragment<VM>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.sendConfirmationRecyclerView.itemAnimator = null
        binding.sendConfirmationConfirmButton.setText(R.string.action_confirm)
    }
}
