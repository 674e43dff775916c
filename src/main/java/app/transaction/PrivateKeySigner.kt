/*
 * Signs an Ethereum transaction with a raw private key through Wallet Core. Because invoke returns
 * Unit, it hands the encoded signed transaction back through the shared reference. The key is set
 * on the builder that was passed in before build() is called, so every call changes that same
 * builder object.
 */
package app.transaction

import com.google.protobuf.ByteString
import kotlin.jvm.internal.Ref
import wallet.core.java.AnySigner
import wallet.core.jni.CoinType
import wallet.core.jni.PrivateKey
import wallet.core.jni.proto.Ethereum

class PrivateKeySigner(
    private val builder: Ethereum.SigningInput.Builder,
    private val result: Ref.ObjectRef<ByteArray?> // Out parameter
) : (ByteArray) -> Unit {
    override fun invoke(pk: ByteArray) {
        val key = PrivateKey(pk).data()
        builder.privateKey = ByteString.copyFrom(key)

        val signingInput = builder.build()
        val coinType = CoinType.ETHEREUM

        val output = Ethereum.SigningOutput.parseFrom(
            AnySigner.nativeSign(signingInput.toByteArray(), coinType.value())
        )
        result.element = output.encoded.toByteArray()
    }
}
