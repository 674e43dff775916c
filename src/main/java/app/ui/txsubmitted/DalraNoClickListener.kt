package app.ui.txsubmitted

import android.view.View
import app.util4.BrowserLauncher
import io.lanrerex.android.presentation.ui.confirmations.tx_submitted.DalraNoFragment

class DalraNoClickListener(
    val fragment: DalraNoFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // This cast assumes the fragment's view model is a TransactionStatusViewModel, and it
        // throws ClassCastException if it is any other type.
        val vm = fragment.viewModel.value as TransactionStatusViewModel
        BrowserLauncher.openTransactionUrl(vm.application, vm.chain, vm.args.hash)
    }
}
