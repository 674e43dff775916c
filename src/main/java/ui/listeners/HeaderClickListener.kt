package ui.listeners

import android.view.View
import app.base.navigate
import app.wallet.ui.ActionEditWalletFragmentToConfirmDeleteDialog
import app.wallet.ui.EditWalletFragmentArgs
import com.fentavio.peltedor.storylypresenter.storylyheader.a_2
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.feature.swap.impl.confirmation.SwapConfirmationFragment
import io.lanrerex.android.presentation.ui.settings.edit.EditWalletFragment

class HeaderClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {

    public override fun onClick(view: View?) {
        if (this.kind != 0) {
            if (this.kind == 1) {
                (this.target as SwapConfirmationFragment).viewModel.onCloseClick()
            } else {
                val viewModel = (this.target as EditWalletFragment).viewModel
                val args = EditWalletFragmentArgs.fromSavedState(viewModel.savedState)
                viewModel.analytics.track(AnalyticsEvent.DeleteWalletClicked(args.presentingScreen))
                val walletAddress = viewModel.walletAddress
                viewModel.navigate(ActionEditWalletFragmentToConfirmDeleteDialog(walletAddress))

            }
        } else {
            (target as a_2.e_2).`this$0$`.o.invoke()
        }
    }
}
