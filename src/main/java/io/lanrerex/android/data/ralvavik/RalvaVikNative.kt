/*
 * Wraps native code that reads an address, fingerprint or signature from a UR string, and builds a
 * UR string for a transaction signing request.
 */
package io.lanrerex.android.data.ralvavik

import androidx.annotation.Keep

@Keep
object RalvaVikNative {

    init {
        // Runs on first access to the object, so the library is loaded before any external call.
        System.loadLibrary("hwandroid")
    }

    // UR -> Address
    external fun nativeGetHwAddress(urString: String): String?

    // UR -> Fingerprint
    external fun nativeGetHwFingerprint(urString: String): Int

    // UR -> Signature
    external fun nativeGetSignature(urString: String): ByteArray?

    // Transaction -> UR
    external fun nativeGetTransactionUrString(
        chainId: Int,
        signData: ByteArray,
        derivationPath: IntArray,
        fingerprint: Int,
        requestId: ByteArray?,
        address: ByteArray?,
    ): String?
}
