/*
 * Opens a QR scanner for the given chain that accepts only Ethereum signature codes, with the send
 * warnings and an Undefined analytics screen, by sending a ToScanQr request to the NavEventSink.
 */
package app.navigation2

import app.ralvavik.qr.ToScanQr
import app.nav2.NavEventSink
import ralvavik.api.SignatureScanNavigation
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.entities.ScanQrParserType
import io.lanrerex.android.presentation.qrScanner.ScannerWarningMessage

class SignatureScanNavigator(
    private val dispatcher: NavEventSink
) : SignatureScanNavigation {
    override fun openSignatureScanner(chainId: Int) {
        dispatcher.navigate(
            ToScanQr(
                chainId,
                arrayOf(ScanQrParserType.UR_ETH_SIGNATURE),
                AnalyticsEvent.Screen.Undefined,
                ScannerWarningMessage.SEND_WARNINGS
            )
        )
    }
}
