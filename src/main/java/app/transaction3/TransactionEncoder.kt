package app.transaction3

import crypto.signature.RecoverableSignature
import wallet.core.jni.proto.Ethereum

interface TransactionEncoder {
    /**
     * The transaction's raw hex, signed when a signature is given, else the form that gets signed.
     */
    fun encode(transaction: Ethereum.SigningInput.Builder, signature: RecoverableSignature?): String
}
