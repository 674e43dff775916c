/*
 * Wraps a byte array as a composite item with content-based equality and hashing. The Factory
 * turns a BigInteger into unsigned magnitude bytes.
 */
package app.composite

import java.math.BigInteger

class BigIntBytes(val bytes: ByteArray) : CompositeItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        return bytes.contentEquals((other as BigIntBytes).bytes)
    }

    override fun hashCode(): Int = bytes.contentHashCode()

    object Factory {
        @JvmStatic
        fun fromBigInteger(integer: BigInteger?): BigIntBytes {
            // Null, zero and negative inputs all take the false branch and yield the empty array.
            // Example: 255 gives [0x00, 0xFF] from toByteArray and ends as [0xFF], while 127 stays
            // [0x7F].
            when (integer != null && integer.signum() >= 1) {
                false -> return BigIntBytes(EMPTY)
                else -> {
                    integer as BigInteger
                    val bytes = integer.toByteArray()
                    // Drop the leading sign byte of the two's-complement form
                    return if (bytes[0] == (0).toByte()) {
                        BigIntBytes(bytes.copyOfRange(1, bytes.size))
                    } else {
                        BigIntBytes(bytes)
                    }
                }
            }
        }
    }

    companion object {
        val EMPTY: ByteArray = ByteArray(0)
    }
}
