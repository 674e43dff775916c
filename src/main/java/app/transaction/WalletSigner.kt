/*
 * Signs a digest for a stored wallet. A Ledger wallet is signed through the controller with its
 * ledger address and derivation path. Any other wallet lends its private key to a
 * PrivateKeySignAction, which fills a shared holder.
 */
package app.transaction

import domain.LedgerController
import app.transaction3.TransactionEventMarker
import wallets.WalletsRepository
import kotlin.jvm.internal.Ref

class WalletSigner(
    private val walletsRepository: WalletsRepository,
    private val ledgerController: LedgerController
) : TransactionEventMarker {

    suspend fun signDigest(address: String, hash: ByteArray): ByteArray {
        val wallet = walletsRepository.getWallet(address)!!
        if (wallet.isLedger) {
            return ledgerController.signMessage(wallet.ledgerAddress!!, wallet.derivationPath!!, hash)!!
        } else {
            val signatureHolder =
                Ref.ObjectRef<ByteArray>().apply { element = ByteArray(0) }
            val onReceivePrivateKey = PrivateKeySignAction(signatureHolder, hash)
            walletsRepository.withPrivateKey(
                address,
                onReceivePrivateKey
            )
            val signature = signatureHolder.element
            // The final byte is the curve signer's recovery id, and adding 27 turns 0 into 27 and
            // 1 into 28. The Ledger path returns its signature unchanged.
            signature[64] = (signature[64] + 27.toByte()).toByte()
            return signature
        }
    }
}
