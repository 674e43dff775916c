/*
 * Forwards a click to the browser launcher, passing the application, chain and transaction hash
 * read from the fragment's view model at the moment of the click.
 */
package app.ui.txsubmitted

import android.view.View
import app.util4.BrowserLauncher
import io.lanrerex.android.presentation.ui.confirmations.tx_submitted.DalraNoFragment

class DalraNoClickListener(
    val fragment: DalraNoFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Opens the hash on the network's block explorer.
        val vm = fragment.viewModel
        BrowserLauncher.openTransactionUrl(vm.application, vm.chain, vm.args.hash)
    }
}
