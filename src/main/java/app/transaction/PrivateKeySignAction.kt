/*
 * Callback that takes raw private key bytes, signs the stored hash on Ethereum's curve and writes
 * the signature into the shared holder for the caller to read.
 */
package app.transaction

import kotlin.jvm.internal.Ref
import wallet.core.jni.CoinType
import wallet.core.jni.PrivateKey

class PrivateKeySignAction(
    private val signatureHolder: Ref.ObjectRef<ByteArray>,
    private val hash: ByteArray
): (ByteArray) -> Unit  {

    override fun invoke(pk: ByteArray) {
        val key = PrivateKey(pk)
        signatureHolder.element = key.sign(hash, CoinType.ETHEREUM.curve())
        PrivateKey()
    }
}
