/*
 * Runs a built Ethereum signing input through the native wallet-core signer and returns the
 * output's data field as hex, generating a fresh key so no wallet key is involved.
 */
package app.transaction

import app.migrations.toHexString
import app.transaction3.CallDataEncoder
import com.google.protobuf.ByteString
import wallet.core.java.AnySigner
import wallet.core.jni.CoinType
import wallet.core.jni.PrivateKey
import wallet.core.jni.proto.Ethereum

class EthereumTxSigner : CallDataEncoder {

    override fun signTransaction(transaction: Ethereum.SigningInput.Builder): String {
        // Only the output's data (the call payload) is read, so any key serves: a fresh one.
        val pkByteArray = PrivateKey().data()
        // This mutates the caller's builder, so the random key stays set on it after the call.
        transaction.setPrivateKey(ByteString.copyFrom(pkByteArray))
        val txInput = transaction.build()

        val output: Ethereum.SigningOutput = Ethereum.SigningOutput.parseFrom(
            AnySigner.nativeSign(
                txInput.toByteArray(),
                CoinType.ETHEREUM.value()
            )
        )

        return output.data.toByteArray().toHexString()
    }
}
