package app.navigation2

import app.nav2.NavEventSink
import app.navigation3.Directions
import app.navigation3.PersonalizeWalletAction
import ralvavik.api.ImportWalletNavigator
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.entities.ScanQrParserType
import io.lanrerex.android.presentation.qrScanner.ScannerWarningMessage
import io.lanrerex.android.presentation.ui.newWallet.personalize.PersonalizeWalletInfo

class QrImportNavigator(
    private val dispatcher: NavEventSink
) : ImportWalletNavigator {
    /**
     * Only UR crypto HD key codes are accepted; the result returns under "1inchWalletRequest",
     * which the listener must match.
     */
    override fun openHdKeyScanner(chainId: Int) {
        val action = Directions.scanQr(
            requestKey = "1inchWalletRequest",
            chainId = chainId,
            parserTypes = arrayOf(ScanQrParserType.UR_CRYPTO_HD_KEY),
            screen = AnalyticsEvent.Screen.NewWallet,
            warnings = ScannerWarningMessage.IMPORT_WARNINGS
        )
        dispatcher.navigate(action)
    }

    override fun openImportWallet(chainId: Int, walletAddress: String) {
        // Import comes from a QR scan, not a screen flow, so the source screen is Undefined and
        // renaming is hidden.
        val params = PersonalizeWalletInfo(
            requestImportWallet = true,
            fromScreen = AnalyticsEvent.Screen.Undefined,
            record = false,
            walletAddress = walletAddress,
            qrData = null,
            isShowRenameOption = false,
            addressType = AnalyticsEvent.AddressType.Address,
            chainId = chainId
        )
        // "request_import_wallet" is the result key the import flow listens for.
        dispatcher.navigate(PersonalizeWalletAction("request_import_wallet", params))
    }
}
