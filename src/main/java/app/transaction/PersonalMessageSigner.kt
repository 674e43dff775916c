/*
 * Signs a personal message for an address. Software wallets sign the keccak-256 digest of the
 * EIP-191 prefixed message, while Ledger wallets pass the raw message straight to the signer.
 */
package app.transaction

import app.transaction3.TransactionStepMarker
import wallets.WalletsRepository
import io.lanrerex.android.utils.NativeUtils

class PersonalMessageSigner(
    private val walletSigner: WalletSigner,
    private val walletsRepository: WalletsRepository

): TransactionStepMarker {
    suspend fun signPersonalMessage(address: String, message: ByteArray): ByteArray {
        val wallet = walletsRepository.getWallet(address)
        // A missing wallet also takes the prefixed path, because only isLedger == true selects the
        // raw branch.
        if (wallet?.isLedger != true) {
            val prefix = "\u0019Ethereum Signed Message:\n${message.size}"
            val payload = prefix.toByteArray() + message
            val hash = NativeUtils.nativeGetKeccak256Digest(payload)
            return walletSigner.signDigest(address, hash)
        } else {
            return walletSigner.signDigest(address, message)
        }
    }
}
