package app.transaction3

import wallet.core.jni.proto.Ethereum

/**
 * Gives the call data of a transaction being built, as hex: the data slot of a Ledger
 * transaction and the payload that fee estimates measure.
 */
interface CallDataEncoder {
    fun signTransaction(transaction: Ethereum.SigningInput.Builder): String
}
