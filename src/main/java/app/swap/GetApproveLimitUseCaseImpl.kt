/*
 * Estimates the gas for an ERC-20 approve that lets the swap spender take the maximum amount of a
 * token, and decides whether that approve can go alone or needs a zero reset first.
 * getApproveLimit takes the first SWAP gas fee and the first spender, and builds one approve for
 * MAX_UINT256. It hands that approve to getEstimatedGas, which signs it and asks
 * EstimateGasLimitUseCase for a gas limit. If the first estimate, sent from walletAddress,
 * succeeds, the result is SIMPLE; any other failure than an IOException leads to a second estimate
 * with the account's defaultWalletAddress as sender, and that result is RESET.
 */
package app.swap

import app.common.ext.MAX_UINT256
import app.transaction2.EstimateGasLimitUseCase
import app.transaction2.GasFeeSource
import app.erc20.Erc20ApproveTransactionBuilder
import app.gas.GasScope
import app.network.NetworkConfig
import app.transaction3.CallDataEncoder
import app.transaction3.TransactionSubmitter
import backup.api.SpenderRepository
import derivation.ApproveEstimation
import derivation.ApproveType
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.web3.api.model.EthTxItem
import kotlinx.coroutines.flow.firstOrNull
import wallet.core.jni.proto.Ethereum
import java.io.IOException
import java.math.BigInteger

class GetApproveLimitUseCaseImpl(
    private val spenderRepository: SpenderRepository,
    private val gasFeeSource: GasFeeSource,
    private val txBuilder: Erc20ApproveTransactionBuilder,
    private val transactionSender: TransactionSubmitter,
    private val txEncoder: CallDataEncoder,
    private val ethTxRepository: EstimateGasLimitUseCase,
) : GetApproveLimitUseCase {
    /**
     * Throws when the fee flow emits nothing or the spender flow is empty. An IOException from the
     * first estimate is passed on unchanged rather than retried, and an exception from the second
     * estimate also escapes, since recover does not catch anything thrown inside its own block.
     */
    override suspend fun getApproveLimit(
        account: NetworkConfig,
        walletAddress: String,
        tokenAddress: String,
    ): ApproveEstimation? =
        gasFeeSource.getGasFee(GasScope.SWAP).firstOrNull()?.let { fee ->
            val spender = spenderRepository.exportCustomTokens(account).firstOrNull()
                ?: throw Exception("cant read spender")
            val transaction = txBuilder.buildApproveTransaction(spender, MAX_UINT256)

            // Only a thrown failure leads to the second attempt. A null estimate from the first
            // call skips recover, reaches getOrThrow as null, and the !! then turns it into an
            // exception.
            runCatching {
                getEstimatedGas(
                    transaction,
                    walletAddress,
                    account,
                    tokenAddress,
                    fee,
                    walletAddress
                )?.let { gas ->
                    ApproveEstimation(gas, ApproveType.SIMPLE)
                }
            }.recover {
                if (it is IOException) {
                    throw it
                } else {
                    // estimate again from the account's own address; such an approve needs a reset first
                    getEstimatedGas(
                        transaction,
                        walletAddress,
                        account,
                        tokenAddress,
                        fee,
                        account.defaultWalletAddress
                    )?.let { gas ->
                        ApproveEstimation(gas, ApproveType.RESET)
                    }
                }
            }.getOrThrow()!!
        } ?: throw Exception("no gas selected")

    /**
     * Signs the transaction with the given fee, then asks for the gas limit of a zero-value call
     * to tokenAddress. That call has spenderAddress as its sender and the signed bytes as its
     * data. The result of getGasLimitOrFail, which may be null, is returned as it is.
     */
    private suspend fun getEstimatedGas(
        transaction: Ethereum.Transaction,
        walletAddress: String,
        account: NetworkConfig,
        tokenAddress: String,
        fee: GasFee,
        spenderAddress: String,
    ): BigInteger? {
        // The fee is applied with no gas limit, so this input exists only to be signed for
        // estimation.
        val transactionInput =
            transactionSender.submitWithDefaults(
                transaction,
                walletAddress,
                account,
                tokenAddress,
                fee
            )

        // The signed bytes go into the estimate request as its data, as FeeRepository does.
        val encodedTx = txEncoder.signTransaction(transactionInput)

        transactionInput.let { tx ->
            val txItem =
                EthTxItem(
                    from = spenderAddress,
                    to = tokenAddress,
                    value = "0x0",
                    data = encodedTx
                )
            return ethTxRepository.getGasLimitOrFail(txItem, account, null)
        }
    }
}

interface GetApproveLimitUseCase {
    /** The approve's gas and whether the allowance must be reset to zero first. */
    suspend fun getApproveLimit(account: NetworkConfig, walletAddress: String, tokenAddress: String): ApproveEstimation?
}
