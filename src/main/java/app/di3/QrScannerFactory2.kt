/*
 * Builds a new CameraHelper on each call. It joins the caller's preview view, scan overlay,
 * supported parser types and result handler with dependencies from the parent component. These are
 * the app context, a scanner factory from the owner's provider, and a registry holding
 * private-key, mnemonic and hex-address parsers.
 */
package app.di3

import androidx.camera.view.PreviewView
import app.di2.QrParserFactory
import app.di3.OwnerComponent.SwitchingProvider
import app.orders.ui.ExtensionsKt2
import app.qrscanner.CameraHelper
import app.qrscanner.CameraResultHandler
import app.qrscanner.HexAddressParser
import app.qrscanner.MnemonicRecoverer
import app.qrscanner.PrivateKeyParser
import app.qrscanner.ScanQrParserRegistry
import app.qrscanner.SettingsBadgesRepository
import io.lanrerex.android.data.entities.ScanQrParserType
import io.lanrerex.android.presentation.ui.qrScanner.ScanQrForegroundView
import java.util.concurrent.Executors

internal class QrScannerFactory2(
    private val parent: SwitchingProvider
) : QrParserFactory {

    override fun create(
        previewView: PreviewView,
        scanStateView: ScanQrForegroundView,
        supportedTypes: Array<ScanQrParserType>,
        onResult: CameraResultHandler
    ): CameraHelper = CameraHelper(
        context = parent.component.appConfig.context,
        scannerFactory = parent.owner.qrScannerFactoryProvider.get(),
        executor = Executors.newSingleThreadExecutor(),
        extensions = ExtensionsKt2(),
        parserRegistry = ScanQrParserRegistry(
            PrivateKeyParser(),
            MnemonicRecoverer(
                SettingsBadgesRepository(
                    context = parent.owner.component.appConfig.context
                )
            ),
            HexAddressParser()
        ),
        previewView = previewView,
        scanStateView = scanStateView,
        supportedTypes = supportedTypes,
        onResult = onResult
    )
}
