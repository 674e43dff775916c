/*
 * Routes a view click to one of two fragment actions chosen by actionId: 0 opens the QR scanner
 * for the current network's chain, limited to Ethereum addresses and showing send warnings; any
 * other value asks the system to turn on Bluetooth.
 */
package addressbook.send

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import io.lanrerex.android.addressbook.send.SendAddressBookFragment
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.entities.ScanQrParserType
import io.lanrerex.android.presentation.qrScanner.ScannerWarningMessage
import io.lanrerex.android.presentation.ui.ledger.LedgerStateFragment

/**
 * An [View.OnClickListener] which stores a [Fragment] and, when clicked,
 * runs the action selected by [actionId] on that [Fragment].
 */
class FragmentClickListener(
    val fragment: Fragment,
    val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                // Action 0 requires the fragment to be a SendAddressBookFragment, whose view model
                // supplies both the network and the navigation directions.
                val viewModel = (fragment as SendAddressBookFragment).viewModel
                val chainId = viewModel.networkProvider.currentNetwork().chainId
                val types = arrayOf(ScanQrParserType.ETHEREUM_ADDRESS)
                val screen = AnalyticsEvent.Screen.SelectRecipient
                val message = ScannerWarningMessage.SEND_WARNINGS
                viewModel.navigate(viewModel.directions.toQrScanner(chainId, types, screen, message))
            }
            else -> (fragment as LedgerStateFragment).startActivity(Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"))
        }
    }
}
