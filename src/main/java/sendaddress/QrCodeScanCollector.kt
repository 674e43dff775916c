package sendaddress

import addressbook.send.SendAddressBookViewModel
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.entities.ScanQrParserType
import io.lanrerex.android.presentation.qrScanner.ScannerWarningMessage
import kotlinx.coroutines.CoroutineScope

/**
 * The receiver picker's scan step: opens the QR scanner for an address on the current network;
 * the read comes back as "ab_scan_qr_request" and fills the picker's search.
 */
class QrCodeScanCollector(private val viewModel: SendAddressBookViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val chainId = viewModel.appSettingsRepository.getNetworkConfig().chainId
        viewModel.navigate(
            viewModel.swapRepository.openSendQrScanner(
                chainId, arrayOf(ScanQrParserType.ETHEREUM_ADDRESS), AnalyticsEvent.Screen.SelectRecipient,
                ScannerWarningMessage.SEND_WARNINGS,
            ),
        )
    }
}
