/*
 * Holds a recoverable signature's r, s and recovery id, serializes them to a 65-byte array, and
 * derives a v value that can depend on the chain.
 */
package crypto.signature

class RecoverableSignature(val recoveryId: Int, val r: ByteArray, val s: ByteArray) {
    fun computeV(chainId: Long, eip155: Boolean): Long =
        if (eip155) {
            val predictedV = 2L * chainId + 0x23L + 1
            if (predictedV > 0xFF) {
                (recoveryId - (2L * chainId + 0x23L) % 0x100).toLong()
            } else {
                (recoveryId - (2L * chainId + 0x23L)).toLong()
            }
        } else {
            // Without eip155, v is just the recovery id.
            recoveryId.toLong()
        }.toUInt().toLong()

    fun toBytes(): ByteArray = byteArrayOf(*r, *s, recoveryId.toByte())

    object Parser {
        fun fromBytes(input: ByteArray): RecoverableSignature {
            // Expects r in bytes 0–31, s in bytes 32–63 and the recovery id in byte 64; any other
            // size throws IllegalArgumentException.
            require(input.size == 65) { "byteArray size is not 65" }
            return RecoverableSignature(
                recoveryId = input[64].toInt(),
                r = input.copyOfRange(0, 32),
                s = input.copyOfRange(32, 64)
            )
        }
    }
}
