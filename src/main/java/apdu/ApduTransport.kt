package apdu

/**
 * A link to a Ledger device that carries one APDU command at a time and gives back the raw
 * response, status word included.
 */
interface ApduTransport {
    suspend fun exchange(apdu: ByteArray): ByteArray

    fun reconnect()

    fun close()
}
