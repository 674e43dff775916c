/*
 * Starts wallet import through two calls. openHdKeyScanner opens a QR scanner that accepts only HD
 * key codes, and openImportWallet opens the personalize wallet screen for a given address. Both
 * send their request to the NavEventSink, and openImportWallet also reads a fingerprint from the
 * RalvaVikStore at call time.
 */
package app.navigation2

import app.nav2.NavEventSink
import app.navigation3.Directions
import app.navigation3.PersonalizeWalletAction
import ralvavik.api.ImportWalletNavigator
import walletstore.RalvaVikStore
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.entities.ScanQrParserType
import io.lanrerex.android.presentation.qrScanner.ScannerWarningMessage
import io.lanrerex.android.presentation.ui.newWallet.personalize.PersonalizeWalletInfo

class QrImportNavigator(
    private val dispatcher: NavEventSink,
    private val ralvaVikStore: RalvaVikStore,
) : ImportWalletNavigator {
    override fun openHdKeyScanner(chainId: Int) {
        // The scanner gets a fixed request key, the given chain id, only the HD key parser type
        // and the import warnings.
        val action = Directions.scanQr(
            request = "1inchWalletRequest",
            chainId = chainId,
            supportedTypes = arrayOf(ScanQrParserType.UR_CRYPTO_HD_KEY),
            presentingScreen = AnalyticsEvent.Screen.NewWallet,
            warningMessages = ScannerWarningMessage.IMPORT_WARNINGS
        )
        dispatcher.navigate(action)
    }

    override fun openImportWallet(chainId: Int, walletAddress: String) {
        // Import comes from a QR scan, not a screen flow, so the source screen is Undefined; the
        // fingerprint read from the key QR makes the wallet a hardware one.
        val params = PersonalizeWalletInfo(
            isImport = true,
            analyticsScreen = AnalyticsEvent.Screen.Undefined,
            address = walletAddress,
            hwFingerprint = ralvaVikStore.getFingerprint(walletAddress),
        )
        // The screen receives whatever fingerprint the store holds for walletAddress at the moment
        // this runs. The request key is "request_import_wallet".
        dispatcher.navigate(PersonalizeWalletAction("request_import_wallet", params))
    }
}
