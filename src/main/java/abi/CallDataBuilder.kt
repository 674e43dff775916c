package abi

import abi.AbiEncoder.AbiToken
import java.math.BigInteger

/**
 * Builds the call data of an order cancel (CancelOrderEncoder: the cancelOrder selector of the
 * tokens' types, then the tokens in the order they are added).
 */
internal class CallDataBuilder(private val encoder: AbiEncoder = CancelOrderEncoder()) {

    fun addUint256(value: BigInteger) = with(AbiEncoder) { encoder.addUint256(value) }

    fun addAddress(value: String) = with(AbiEncoder) { encoder.addAddress(value) }

    fun addBytes32(value: ByteArray) {
        encoder.tokens.add(AbiToken.Bytes32Token(value))
    }

    fun addDynamicBytes(value: ByteArray) {
        encoder.tokens.add(AbiToken.DynamicBytesToken(value))
    }

    /** A tuple of the tokens the block adds. */
    fun addTuple(block: CallDataBuilder.() -> Unit) {
        encoder.tokens.add(AbiToken.TupleToken(CallDataBuilder(AbiEncoder()).apply(block).encoder))
    }

    fun encode(): ByteArray = encoder.encode(0)
}

internal fun callDataBuilder(block: CallDataBuilder.() -> Unit): CallDataBuilder = CallDataBuilder().apply(block)
