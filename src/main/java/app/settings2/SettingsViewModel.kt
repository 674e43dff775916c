/*
 * Starts a QR scan for a WalletConnect pairing on the current network. When the scan's result
 * comes back under the same request key, it navigates to WalletConnect with the scanned text.
 */
package app.settings2

import android.os.Bundle
import app.base.BaseViewModel
import app.navigation3.Directions
import app.settings3.AppSettingsRepository
import app.walletconnect.list.ToWalletConnect
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.entities.ScanQrParserType
import io.lanrerex.android.presentation.qrScanner.ScannerWarningMessage

class SettingsViewModel(
    val appSettingsRepository: AppSettingsRepository,
) : BaseViewModel() {

    /** The no-connections dialog's connect button: scans a WalletConnect pairing, as the list's add does. */
    fun onWcConnectClicked() {
        navigate(
            Directions.scanQr(
                request = "wc_no_connections_scanner_request",
                chainId = appSettingsRepository.network.chainId,
                supportedTypes = arrayOf(ScanQrParserType.WALLET_CONNECT),
                presentingScreen = AnalyticsEvent.Screen.WCConnectionApprove,
                warningMessages = ScannerWarningMessage.CONNECT_WARNINGS,
            )
        )
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // The result bundle must hold a String under "qr_result"; the cast throws if the entry is
        // missing or of another type. Results under other keys are ignored.
        if (requestKey == "wc_no_connections_scanner_request") navigate(ToWalletConnect(result["qr_result"] as String))
    }
}
