package apdu

object LedgerTransport {
    /** Class byte of the Ethereum app's commands. */
    private const val CLA = 0xE0

    /**
     * The device's answer: the trailing two-byte status word, and the bytes before it (null when
     * there are none).
     */
    class ApduResponse(val status: Int, val buffer: ByteArray?)

    /**
     * Sends one command (P2 is 0) and splits the status word off the response. A response shorter
     * than a status word counts as status 0.
     */
    suspend fun send(transport: ApduTransport, instruction: Int, p1: Int, data: ByteArray): ApduResponse {
        require(data.size <= 255) { "APDU data too long: ${data.size}" }
        val apdu = byteArrayOf(CLA.toByte(), instruction.toByte(), p1.toByte(), 0, data.size.toByte()) + data
        val response = transport.exchange(apdu)
        if (response.size < 2) return ApduResponse(0, null)
        val status = ((response[response.size - 2].toInt() and 0xFF) shl 8) or
            (response[response.size - 1].toInt() and 0xFF)
        val buffer = if (response.size > 2) response.copyOfRange(0, response.size - 2) else null
        return ApduResponse(status, buffer)
    }
}
