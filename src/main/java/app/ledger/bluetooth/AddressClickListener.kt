/*
 * Click handler that sends the fragment's view model to the Ledger Bluetooth screen, passing the
 * currently tracked screen and the wallet address.
 */
package app.ledger.bluetooth

import android.view.View
import app.navigation3.ToLedgerBluetoothDirections
import io.lanrerex.android.presentation.ui.ledger.LedgerStateFragment

class AddressClickListener(
    private val fragment: LedgerStateFragment,
    private val walletAddress: String,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val fromScreen = fragment.viewModel.screenTracker.screen
        fragment.viewModel.navigate(
            ToLedgerBluetoothDirections(fromScreen, walletAddress)
        )
    }
}
