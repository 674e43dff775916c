/*
 * Classifies a decoded QR string into a scan type and forwards it only when that type is in
 * supportedTypes. The branches are tried top to bottom and the first match wins, so the URI
 * prefixes are checked before the bare address, private key and mnemonic tests. A match of an
 * unsupported type is logged and never tried against later branches.
 */
package app.qrscanner

import app.common.ext.hexToByteArray
import app.log2.AppLogger
import app.util4.AddressUtils
import io.lanrerex.android.data.entities.ScanQrParserType
import wallet.core.jni.Curve
import wallet.core.jni.Mnemonic
import wallet.core.jni.PrivateKey

class QrScanHandler(
    private val supportedTypes: Array<out ScanQrParserType>,
    private val onResult: (Pair<ScanQrParserType, String>) -> Unit,
) : (String) -> Unit {

    override fun invoke(input: String) {
        AppLogger.log("scanning text")
        val textResult = when {
            input.startsWith("wc:") -> {
                ScanQrParserType.WALLET_CONNECT to input
            }
            input.startsWith("http://") || input.startsWith("https://") -> {
                ScanQrParserType.LINK to input.replace("http://", "https://")
            }
            input.startsWith("ethereum:") -> {
                // An address that validates after the scheme is removed is returned bare; anything
                // else keeps the whole input as EIP_681.
                val address = input.replace("ethereum:", "")
                if (AddressUtils.isValidEthereumAddress(address)) {
                    ScanQrParserType.ETHEREUM_ADDRESS to address
                } else {
                    ScanQrParserType.EIP_681 to input
                }

            }
            // These UR prefixes are matched case-sensitively, in upper case only.
            input.startsWith("UR:CRYPTO-HDKEY") -> {
                ScanQrParserType.UR_CRYPTO_HD_KEY to input
            }
            input.startsWith("UR:ETH-SIGNATURE") -> {
                ScanQrParserType.UR_ETH_SIGNATURE to input
            }
            AddressUtils.isValidEthereumAddress(input) -> {
                ScanQrParserType.ETHEREUM_ADDRESS to input
            }
            PrivateKey.isValid(input.hexToByteArray(), Curve.SECP256K1) -> {
                ScanQrParserType.PRIVATE_KEY to input
            }
            Mnemonic.isValid(input) -> {
                ScanQrParserType.SEED_WORD to input
            }
            else -> {
                null to input
            }
        }

        val prefix = textResult.first

        if (prefix != null && supportedTypes.contains(prefix)) {

            // The cast below holds because first was checked non-null.
            onResult(textResult as Pair<ScanQrParserType, String>)
        } else {
            AppLogger.log("type of $prefix is not supported")
        }

    }
}
