/*
 * Talks to the Ethereum app on a Ledger device by sending APDU commands through the inherited
 * transport, which must be assigned before either method is called. getAddress sends instruction
 * 0x02 with the encoded derivation path and reads the reply as a length-prefixed public key
 * followed by a length-prefixed ASCII address. signMessageOrTransaction sends the payload in
 * consecutive blocks, the first prefixed with the path and an optional four-byte length. It then
 * reads v, r and s from the reply to the last block. Any status other than SW_OK stops either
 * method with LedgerStatusException.
 */
package ledger

import apdu.LedgerApdu
import apdu.LedgerTransport
import app.common.ext.ensureHexPrefix
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.Arrays
import result.LedgerResultException
import crypto.signature.RecoverableSignature

class EthLedgerApp : LedgerApp() {
    /**
     * Returns the address derived from the path.
     */
    suspend fun getAddress(path: String, askForValidation: Boolean): String {
        val data = LedgerApdu.encodePath(path)

        // Instruction 0x02: get address
        val response =
            LedgerTransport.send(transport = transport, 2, if (askForValidation) 1 else 0, data)

        val statusCode = response.status

        if (statusCode != StatusWord.SW_OK) {
            throw LedgerStatusException(statusCode)
        }

        val buffer = response.buffer!!

        var offset = 0
        // The reply holds one length byte, the public key, one length byte and the ASCII address,
        // optionally followed by 32 bytes of chain code. Masking with 0xFF reads each length as
        // 0..255 instead of a negative signed byte.
        val length = buffer[offset++].toInt() and 0xFF

        // Public key, read but not used
        buffer.copyOfRange(offset, offset + length)
        offset += length

        val addressLength = buffer[offset++].toInt() and 0xFF

        val address = StandardCharsets.US_ASCII
            .decode(ByteBuffer.wrap(Arrays.copyOfRange(buffer, offset, offset + addressLength)))
            .toString()

        offset += addressLength

        // Chain code is taken only when at least 32 bytes remain after the address.
        if (buffer.size < 32 + offset) {
            //  No chain code, do nothing
        } else {
            // Chain code, read but not checked
            val chainCode = buffer.copyOfRange(offset, offset + 32)
        }

        return address.ensureHexPrefix()
    }

    /**
     * Sends [data] with the given instruction in blocks and returns the resulting signature.
     *
     * If hasArbitrary is true, the first block also carries the data length as four bytes.
     */
    suspend fun signMessageOrTransaction(
        instruction: Int,
        path: String,
        data: ByteArray,
        hasArbitrary: Boolean
    ): RecoverableSignature {
        val encodedPath = LedgerApdu.encodePath(path)

        // Room kept in the first block for the total payload length when hasArbitrary is set.
        val metaData = if (hasArbitrary) 4 else 0

        var srcOffset = 0

        var response: LedgerTransport.ApduResponse? = null

        // The loop stops exactly when srcOffset reaches data.size. An empty payload sends nothing
        // and leaves response null.
        while (srcOffset != data.size) {
            val remaining = data.size - srcOffset

            // Maximum payload per block
            var blockSize = 255

            val os = ByteArrayOutputStream()

            if (srcOffset == 0) {
                // The path and length prefix share the first block's 255 bytes. For example, a
                // 21-byte encoded path with hasArbitrary leaves 255 - 25 = 230 payload bytes.
                blockSize -= (encodedPath.size + metaData)

                // A payload that fits in the remaining room is sent whole in this single block.
                if ((srcOffset + blockSize) > data.size) {
                    blockSize = remaining
                }

                os.write(encodedPath, 0, encodedPath.size)

                if (hasArbitrary) {
                    val totalLength = data.size.toLong()

                    // The total length is written big-endian, so a 300-byte payload becomes 00 00
                    // 01 2C.
                    os.write(((totalLength shr 24) and 0xFF).toInt())
                    os.write(((totalLength shr 16) and 0xFF).toInt())
                    os.write(((totalLength shr 8) and 0xFF).toInt())
                    os.write((totalLength and 0xFF).toInt())
                }
            } else {
                if ((srcOffset + blockSize) > data.size) {
                    blockSize = remaining
                }
            }

            os.write(data.copyOfRange(srcOffset, srcOffset + blockSize), 0, blockSize)

            // First block uses P1 0x00, following blocks 0x80
            val p1 = if (srcOffset == 0) 0 else 0x80

            val apdu = os.toByteArray()

            response = LedgerTransport.send(transport, instruction, p1, apdu)

            val statusCode = response.status

            if (statusCode != StatusWord.SW_OK) {
                throw LedgerStatusException(statusCode)
            }

            srcOffset += blockSize
        }

        // Only the reply to the final block is used. Byte 0 is v, bytes 1..32 are r and bytes
        // 33..64 are s, so the buffer needs at least 65 bytes.
        response?.buffer?.let { b ->
            val v = b[0].toInt() and 0xFF
            val r = b.copyOfRange(1, 33)
            val s = b.copyOfRange(33, 65)

            return RecoverableSignature(v, r, s)
        }

        // Reached when the payload was empty or the last reply had no buffer.
        throw LedgerResultException("no reponse").apply {
            errorType = LedgerResultException.ErrorType.INTERNAL_ERROR
        }
    }
}
