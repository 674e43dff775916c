/*
 * Connects a hardware wallet through a scanned key QR. The scan button opens the HD-key scanner
 * for the current chain, and its result comes back through onFragmentResult. A UR crypto-hd-key
 * payload is read by native calls for an address and fingerprint. The address is resolved as an
 * Ethereum address and saved with the fingerprint, and then the import-wallet screen opens with
 * it.
 */
package ralvavik

import app.address.SaveTempDataUseCase
import credentials.AddressType
import android.os.Bundle
import app.base.BaseViewModel
import io.lanrerex.android.data.entities.ScanQrParserType
import io.lanrerex.android.data.ralvavik.RalvaVikNative
import app.settings3.AppSettingsRepository
import ralvavik.api.ImportWalletNavigator
import storage.HardwareWalletStoreImpl
import walletstore.RalvaVikStore

class ConnectRalvaVikViewModel(
    private val saveTempDataUseCase: SaveTempDataUseCase,
    private val appSettingsRepository: AppSettingsRepository,
    ralvaVikStore: HardwareWalletStoreImpl,
    private val navigator: ImportWalletNavigator,
) : BaseViewModel() {
    /**
     * The constructor argument is kept only through the RalvaVikStore type.
     */
    private val ralvaVikStore: RalvaVikStore = ralvaVikStore

    /** The device's key QR is scanned on the network in use; its result comes back as "1inchWalletRequest". */
    fun onScanClicked() = navigator.openHdKeyScanner(appSettingsRepository.network.chainId)

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // The base class handles the result first; this override then acts only on the scanner's
        // request key.
        super.onFragmentResult(requestKey, result)
        when (requestKey) {
            "1inchWalletRequest" -> {
                val qrResultType = result.getParcelable<ScanQrParserType>("qr_result_type")
                val qrResult = result.getString("qr_result")
                // Other QR types, and null or blank payloads, are ignored without any message.
                if (qrResultType == ScanQrParserType.UR_CRYPTO_HD_KEY) {
                    if (!qrResult.isNullOrBlank()) {
                        launchJob {
                            // When the native call yields no address, nothing is saved and no
                            // navigation happens.
                            RalvaVikNative.nativeGetHwAddress(qrResult)?.let { address ->
                                val fingerprint = RalvaVikNative.nativeGetHwFingerprint(qrResult)
                                val evmAddress =
                                    saveTempDataUseCase.resolveAddress(
                                        address,
                                        AddressType.ETHEREUM_ADDRESS
                                    )
                                // Saving comes before navigation, so the store already holds the
                                // pair when the import screen opens.
                                ralvaVikStore.save(fingerprint, evmAddress)
                                navigator.openImportWallet(appSettingsRepository.network.chainId, evmAddress)
                            }
                        }
                    }
                }
            }
        }
    }
}
