package app.ledger

import result.Result

/** Signs EIP-712 data on the device and returns the signature bytes; null when no session is open. */
internal suspend fun LedgerController.signEip712 (


        message : String,
        data    : ByteArray? ): ByteArray? {
    publishState(Result.Stopped)
    return LedgerController.retryWithDefaults(this) {
        (session ?: return@retryWithDefaults null).signMessageOrTransaction(12, message, data, false) }?.toBytes()
}
