/*
 * Signs one prepared transaction for a fixed address by looking up the wallet through the owning
 * TransactionSigner and sending it to either the Ledger or the wallet-core signing method. An
 * unknown address throws.
 */
package app.transaction

import wallet.core.jni.proto.Ethereum

class WalletTransactionSigner(
    private val owner: TransactionSigner,
    private val address: String,
    private val builder: Ethereum.SigningInput.Builder
) {
    suspend fun sign(): String {
        val wallet = owner.walletsRepository.getWallet(address) ?: throw Exception("no such wallet")
        return if (wallet.isLedger) {
            owner.signWithLedger(wallet, builder)
        } else {
            owner.signWithWalletCore(address, builder)
        }
    }
}
