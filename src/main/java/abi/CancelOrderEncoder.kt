/*
 * Builds call data for cancelOrder by prefixing the encoded arguments with a 4-byte selector. The
 * selector is taken from a digest of a signature built from the function name and the type names
 * of the tokens in order.
 */
package abi

import io.lanrerex.android.utils.NativeUtils

internal class CancelOrderEncoder : AbiEncoder() {
    private val functionName = "cancelOrder"

    override fun encode(offset: Int): ByteArray {
        val encodedOrder = super.encode(offset)
        // A token whose typeName is null, such as PaddedBytesToken, appends the text "null" to
        // this signature.
        val signature = buildString {
            append(functionName)
            append("(")
            tokenList.forEachIndexed { index, token ->
                append(token.typeName)
                if (index < tokenList.size - 1) {
                    append(",")
                }
            }
            append(")")
        }.toByteArray()

        // Only the first 4 bytes of the digest are kept, and the output is these 4 bytes followed
        // by the encoded arguments.
        val functionHash =
            NativeUtils.nativeGetKeccak256Digest(signature).copyOfRange(0, 4)

        return ByteArray(functionHash.size + encodedOrder.size).apply {
            System.arraycopy(functionHash, 0, this, 0, functionHash.size)
            System.arraycopy(encodedOrder, 0, this, functionHash.size, encodedOrder.size)
        }
    }
}
