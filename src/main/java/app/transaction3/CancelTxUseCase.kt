package app.transaction3

import app.network.NetworkConfig
import app.transaction.NonceResolver
import app.transaction.WalletTransactionSigner
import app.transaction.TransactionSigner
import app.transaction.TransferTransactionFactory
import app.transaction.UnsignedTransactionDataBuilder
import io.lanrerex.android.data.blockchain.gas.GasFee
import send.SendAction
import web3.TxAction
import web3.Web3Api
import java.math.BigInteger

/**
 * Cancels a pending transaction: a transfer of nothing from the wallet to itself with the pending
 * transaction's nonce and a higher fee, which the node takes in its place.
 */
class CancelTxUseCase(
    private val nonceResolver: NonceResolver,
    private val signer: TransactionSigner,
    private val web3: Web3Api,
) {

    class Params(
        val network: NetworkConfig,
        val from: String,
        val gasFee: GasFee,
        val nonce: Long,
    )

    /** The cancelling transaction's hash; throws when the node refuses it. */
    suspend fun cancel(params: Params): String {
        val transfer = TransferTransactionFactory().build(params.from, BigInteger.ZERO, true, null)
        val input = UnsignedTransactionDataBuilder(nonceResolver).build(
            transfer, params.from, params.network, params.from, params.gasFee,
            TRANSFER_GAS_LIMIT, params.nonce, SendAction.SEND, TxAction.BROADCAST,
        )
        val raw = WalletTransactionSigner(signer, params.from, input).sign()
        return requireNotNull(web3.sendTransaction(params.network, TxAction.BROADCAST, raw)) { "No transaction hash" }
    }

    private companion object {
        // A plain transfer's gas (the builder adds its margin)
        const val TRANSFER_GAS_LIMIT = "21000"
    }
}
