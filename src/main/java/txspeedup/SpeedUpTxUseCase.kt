package txspeedup

import app.navigation2.SigningSenderImpl
import app.network.NetworkConfig
import app.transaction.WalletTransactionSigner
import app.transaction.TransactionSigner
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.entities.tx.TxHistoryItemType
import wallet.core.jni.proto.Ethereum
import web3.TxAction
import web3.Web3Api

/**
 * Speeds up a pending transaction: the same signing input (receiver, value, data, nonce, gas
 * limit) signed again with a higher [Params.fee], so the node replaces the pending one.
 */
class SpeedUpTxUseCase(
    private val signer: TransactionSigner,
    private val web3: Web3Api,
) {

    class Params(
        val network: NetworkConfig,
        val walletAddress: String,
        val signingInput: Ethereum.SigningInput,
        val fee: GasFee,
        val itemType: TxHistoryItemType,
        val isRabbitHole: Boolean,
    )

    class Result(val hash: String)

    /** The replacement's hash; throws when the node refuses it (mined meanwhile, fee too low). */
    suspend fun execute(params: Params): Result {
        val builder = SigningSenderImpl.withFee(params.signingInput.toBuilder(), params.fee)
        val raw = WalletTransactionSigner(signer, params.walletAddress, builder).sign()
        val action = if (params.isRabbitHole) TxAction.RABBIT_HOLE else TxAction.BROADCAST
        val hash = web3.sendTransaction(params.network, action, raw)
        return Result(requireNotNull(hash) { "No transaction hash" })
    }
}
