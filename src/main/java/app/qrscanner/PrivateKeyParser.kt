/*
 * Accepts text that normalises to a 64-digit hex secp256k1 private key, with or without a 0x
 * prefix, and returns the key with that prefix kept as it was.
 */
package app.qrscanner

import app.common.ext.hexToByteArray
import app.util4.AddressUtils
import wallet.core.jni.Curve
import wallet.core.jni.PrivateKey

class PrivateKeyParser : CharSubstitutionParser() {
    override fun transliterate(input: String): String? {
        if (input.length < 64) {
            return null
        }

        var string = normalize(input)
        // This is checked after normalize, so an upper-case X also counts. For example, 66
        // characters starting "0x" are cut to 64, while 65 characters fail the length test below.
        val hasPrefix = string.length == 66 && string[1] == 'x'
        if (hasPrefix) {
            string = string.substring(2)
        }

        if (string.length == 64 && AddressUtils.isHexString(string)
            && PrivateKey.isValid(string.hexToByteArray(), Curve.SECP256K1)
        ) {
            return if (hasPrefix) {
                "0x$string"
            } else {
                string
            }
        }

        return null
    }
}
