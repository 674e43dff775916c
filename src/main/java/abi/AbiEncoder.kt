/*
 * Encodes values as consecutive 32-byte-aligned words in the style of Ethereum ABI call data.
 * Tokens are appended to an encoder's list, and encode sums their declared sizes, allocates one
 * array and lets each token write its bytes at a running cursor. Each token receives the caller's
 * offset plus its own position. Dynamic and tuple tokens build or wrap a nested AbiEncoder, so
 * encoding recurses through those encoders. A TupleToken also changes the encoder it is given by
 * inserting a leading word.
 */
package abi

import app.common.ext.hexToByteArray

import java.math.BigInteger

internal open class AbiEncoder {
    val tokens = arrayListOf<AbiToken>()
    val tokenList: List<AbiToken> get() = tokens

    /**
     * The buffer length comes from each token's declared size, and the cursor also advances by
     * that size, so every token's encode must return exactly that many bytes. For example, an
     * address then a uint256 make 64 bytes, and the uint256 is encoded with offset + 32.
     */
    open fun encode(offset: Int): ByteArray {
        val stringValue = tokenList.fold(0) { acc, token ->
            acc + token.size
        }

        var cursor = 0
        return ByteArray(stringValue).apply {
            for (token in tokenList) {
                val bytes = token.encode(offset + cursor)
                System.arraycopy(bytes, 0, this, cursor, bytes.size)
                cursor += token.size
            }
        }
    }

    companion object {
        fun AbiEncoder.addAddress(value: String) {
            // Inserting at index tokenList.size appends to the end, so tokens encode in the order
            // they were added.
            tokens.add(tokenList.size, AbiToken.AddressToken(value))
        }

        fun AbiEncoder.addUint256(value: BigInteger) {
            tokens.add(tokenList.size, AbiToken.Uint256Token(value))
        }

        /**
         * The bytes right-aligned in [size] bytes, zeros before them (the renamed library helper
         * the first commit called, com.google.android.gms.internal.measurement.j1_2.c, is not served).
         */
        internal fun padStart(size: Int, bytes: ByteArray): ByteArray =
            ByteArray(size).also { System.arraycopy(bytes, 0, it, size - bytes.size, bytes.size) }
    }

    /**
     * Each subclass declares a fixed size that the enclosing encode relies on for layout.
     */
    sealed class AbiToken {
        abstract val typeName: String?
        abstract val size: Int
        abstract fun encode(offset: Int): ByteArray

        class Bytes32Token(private val value: ByteArray) : AbiToken() {
            override val typeName = "bytes32"
            /**
             * The constructor check guarantees that the raw value returned by encode matches this
             * size.
             */
            override val size = 32 // 256 bit or 32 byte

            init {
                require(value.size == 32) { "Value must be exactly 32 bytes" }
            }

            override fun encode(offset: Int): ByteArray {
                return value
            }
        }

        class AddressToken(private val value: String) : AbiToken() {
            override val typeName = "address"
            override val size = 32 // 256 bit or 32 byte

            override fun encode(offset: Int): ByteArray {
                val addr = value.hexToByteArray()
                // The decoded hex bytes are right-aligned in 32 bytes, so a 20-byte value gets 12
                // leading zero bytes.
                return padStart(size, addr)
            }
        }

        class Uint256Token(private val value: BigInteger) : AbiToken() {
            override val typeName = "uint256"
            override val size: Int = 256 / 8

            override fun encode(offset: Int): ByteArray {
                // A hex string of the magnitude is decoded and left-padded to 32 bytes, so 255
                // becomes 31 zero bytes followed by 0xff.
                return padStart(size, value.toString(16).hexToByteArray())
            }
        }

        class PaddedBytesToken(private val bytes: ByteArray) : AbiToken() {
            private val chunk = 32
            override val typeName: String? = null
            /**
             * Rounds up to a whole number of 32-byte chunks: 33 bytes gives 64, 64 stays 64, and 0
             * stays 0.
             */
            override val size: Int =
                if (bytes.size % chunk != 0) {
                    (bytes.size / chunk + 1) * chunk
                } else {
                    bytes.size
                }

            override fun encode(offset: Int): ByteArray {
                // The content is copied to the front of the array, so any padding is trailing
                // zeros.
                return if (bytes.size < size) {
                    val paddedBytes = ByteArray(size)
                    System.arraycopy(bytes, 0, paddedBytes, 0, bytes.size)
                    paddedBytes
                } else {
                    bytes
                }
            }
        }

        class DynamicBytesToken(
            private val bytes: ByteArray,
        ) : AbiToken() {
            override val typeName: String = "bytes"
            private val paddedBytesToken = PaddedBytesToken(bytes)
            /**
             * Size is one offset word, one length word and the padded data: 5 bytes give 32 + 32 +
             * 32 = 96.
             */
            override val size: Int = 32 + 32 + paddedBytesToken.size

            override fun encode(offset: Int): ByteArray {
                // The first word carries the offset passed in, and the length word holds the
                // unpadded byte count.
                return AbiEncoder().apply {
                    addUint256(offset.toBigInteger()) // offset to shift by
                    addUint256(bytes.size.toBigInteger()) // byte array length
                    tokens.add(tokenList.size, PaddedBytesToken(paddedBytesToken.encode(offset)))
                }.encode(offset)
            }
        }

        class TupleToken(private val encoder: AbiEncoder) : AbiToken() {

            /**
             * Initializers run in declaration order, so this signature is built before init
             * inserts the leading word and never includes that word's null type name.
             */
            private val signature = buildString {
                append("(")
                encoder.tokenList.forEachIndexed { index, token ->
                    append(token.typeName)
                    if (index < encoder.tokenList.size - 1) {
                        append(",")
                    }
                }
                append(")")
            }

            override val typeName: String
                get() = signature

            override val size: Int
                get() = encoder.tokenList.fold(0) { acc, token -> acc + token.size }

            init {
                // Leading 32-byte word with value 32
                encoder.tokens.add(0, PaddedBytesToken(padStart(32, byteArrayOf(32))))
            }

            override fun encode(offset: Int): ByteArray {
                return encoder.encode(offset)
            }
        }
    }
}
