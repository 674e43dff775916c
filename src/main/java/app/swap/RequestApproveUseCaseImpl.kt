/*
 * Sends the ERC-20 approve that lets the swap spender take a token, as one or two broadcast
 * transactions depending on the estimate's ApproveType. invoke chooses the amounts and nonces, and
 * sendApproveTx turns each one into a signing input through getApproveTx. It then passes that
 * input to TransactionBuilder.createHistoryItem, which records an Approve history entry and yields
 * the hash. Every transaction uses the estimate's value as its gas limit and the same fee.
 */
package app.swap

import app.common.ext.MAX_UINT256
import app.erc20.Erc20ApproveTransactionBuilder
import web3.TxAction
import send.SendAction
import app.gas.GasScope
import app.network.NetworkConfig
import app.transaction3.TransactionBuilder
import app.transaction.UnsignedTransactionDataBuilder
import backup.api.SpenderRepository
import derivation.ApproveEstimation
import derivation.ApproveType
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.entities.tx.TxHistoryItemType
import kotlinx.coroutines.flow.firstOrNull
import wallet.core.jni.proto.Ethereum
import java.math.BigInteger

class RequestApproveUseCaseImpl(
    private val transactionSender: UnsignedTransactionDataBuilder,
    private val txBuilder: Erc20ApproveTransactionBuilder,
    private val transactionBuilder: TransactionBuilder,
    private val spenderRepository: SpenderRepository,
    private val analytics: AnalyticsTracker,
) : RequestApproveUseCase {

    /**
     * SIMPLE sends one approve for MAX_UINT256; any other type sends two, and the hash returned is
     * that of the second. The two calls run in order, so the zero approve is handed over before
     * the maximum one, and if the first throws, the second is not sent.
     */
    override suspend operator fun invoke(
        tokenAddress: String,
        account: NetworkConfig,
        walletAddress: String,
        fee: GasFee,
        approveEstimation: ApproveEstimation,
        nonce: Long?,
    ): String {
        // This spender only labels the history entries; getApproveTx reads the first spender again
        // for the approve's own data.
        val spender = spenderRepository.exportCustomTokens(account).firstOrNull()
            ?: throw Exception("cant get spender")
        // With a nonce of 7, the reset goes out with 7 and the maximum approve with 8; with a null
        // nonce, both calls pass null on.
        return if (approveEstimation.type == ApproveType.SIMPLE) {
            sendApproveTx(
                tokenAddress = tokenAddress,
                account = account,
                fee = fee,
                walletAddress = walletAddress,
                approveEstimation = approveEstimation,
                amount = MAX_UINT256,
                nonce = nonce,
                spenderAddress = spender,
            )
        } else {
            // the allowance is reset to zero first, then raised to the maximum
            sendApproveTx(
                tokenAddress = tokenAddress,
                account = account,
                fee = fee,
                walletAddress = walletAddress,
                approveEstimation = approveEstimation,
                amount = BigInteger.ZERO,
                nonce = nonce,
                spenderAddress = spender,
            )
            // When a nonce is supplied, the second transaction takes the one after it, so the
            // two transactions carry consecutive nonce values.
            sendApproveTx(
                tokenAddress = tokenAddress,
                account = account,
                fee = fee,
                walletAddress = walletAddress,
                approveEstimation = approveEstimation,
                amount = MAX_UINT256,
                nonce = nonce?.plus(1),
                spenderAddress = spender,
            )
        }
    }

    private suspend fun sendApproveTx(
        tokenAddress: String,
        account: NetworkConfig,
        walletAddress: String,
        fee: GasFee,
        approveEstimation: ApproveEstimation,
        nonce: Long?,
        spenderAddress: String,
        amount: BigInteger,
    ): String {
        val transactionInput =
            getApproveTx(
                tokenAddress = tokenAddress,
                account = account,
                amount = amount,
                fee = fee,
                walletAddress = walletAddress,
                approveEstimation = approveEstimation,
                nonce = nonce,
            )

        // The history entry is labelled with tokenAddress and spenderAddress, while the
        // transaction itself comes from transactionInput. Only the resulting hash is kept.
        return transactionBuilder.createHistoryItem(
            gasFee = GasScope.SWAP,
            walletAddress = walletAddress,
            network = account,
            data = transactionInput,
            type = TxHistoryItemType.Approve(tokenAddress, spenderAddress),
            txAction = TxAction.BROADCAST,
        ).hash
    }

    /**
     * Public and usable on its own. It builds an approve for amount to the first spender and wraps
     * it as a SEND to the token contract, using the given fee, nonce and wallet.
     */
    suspend fun getApproveTx(
        tokenAddress: String,
        account: NetworkConfig,
        walletAddress: String,
        amount: BigInteger,
        fee: GasFee,
        approveEstimation: ApproveEstimation,
        nonce: Long?,
    ): Ethereum.SigningInput.Builder {
        val spender = spenderRepository.exportCustomTokens(account).firstOrNull()
            ?: throw Exception("cant get spender")
        // The estimated gas becomes the gas limit as a decimal string; for example, a value of
        // 46000 gives "46000".
        val allowance = approveEstimation.value.toString()
        val transaction = txBuilder.buildApproveTransaction(spender, amount)
        // Sent as a plain send to the token contract, broadcast.
        return transactionSender.build(
            transaction = transaction,
            address = walletAddress,
            network = account,
            toAddress = tokenAddress,
            fee = fee,
            gasLimit = allowance,
            nonce = nonce,
            action = SendAction.SEND,
            tx = TxAction.BROADCAST
        )
    }
}

interface RequestApproveUseCase {
    /** Sends the approve of the swap's spender for the token and returns the last hash. */
    suspend operator fun invoke(
        tokenAddress: String,
        account: NetworkConfig,
        walletAddress: String,
        fee: GasFee,
        approveEstimation: ApproveEstimation,
        nonce: Long?,
    ): String
}
