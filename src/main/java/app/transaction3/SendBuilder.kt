package app.transaction3

import java.math.BigInteger
import wallet.core.jni.proto.Ethereum

interface SendBuilder {
    /**
     * The transfer part of a send: the coin itself, or a token's transfer call.
     */
    fun build(toAddress: String, amount: BigInteger, isNativeTransfer: Boolean, memo: String?): Ethereum.Transaction
}
