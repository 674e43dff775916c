package app.ledger

import crypto.signature.RecoverableSignature
import result.Result

/** Signs on the device; null when no session is open. */
internal suspend fun LedgerController.sign (


        message : String,
        data    : ByteArray? ): RecoverableSignature? {
    publishState(Result.Stopped)
    return LedgerController.retryWithDefaults(this) {
        (session ?: return@retryWithDefaults null).signMessageOrTransaction(4, message, data, false) }
}
