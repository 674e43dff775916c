package app.swap

import app.common.ext.MAX_UINT256
import app.common.ext.addHexPrefix
import app.transaction2.EthTxSigner
import app.transaction2.GasFeeSource
import app.erc20.Erc20TransactionBuilder
import app.gas.GasScope
import app.network.Account2
import app.transaction3.AddressResolver
import app.transaction3.TransactionSubmitter
import backup.api.WalletBackupUseCase
import derivation.ApproveEstimation
import derivation.ApproveType
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.web3.api.model.EthTxItem
import kotlinx.coroutines.flow.firstOrNull
import wallet.core.jni.proto.Ethereum
import java.io.IOException
import java.math.BigInteger

class GetApproveLimitUseCaseImpl(
    private val spenderRepository: WalletBackupUseCase,
    private val gasFeeSource: GasFeeSource,
    private val txBuilder: Erc20TransactionBuilder,
    private val transactionSender: TransactionSubmitter,
    private val txEncoder: AddressResolver,
    private val ethTxRepository: EthTxSigner,
) : GetApproveLimitUseCase {
    /**
     * Returns null only if estimation yields no gas; a missing fee or spender throws instead.
     */
    override suspend fun getApproveLimit(
        account: Account2,
        walletAddress: String,
        tokenAddress: String,
    ): ApproveEstimation? =
        gasFeeSource.getGasFee(GasScope.SWAP).firstOrNull()?.let { fee ->
            val spender = spenderRepository.exportCustomTokens(account).firstOrNull()
                ?: throw Exception("cant read spender")
            // Estimation always uses an approve for MAX_UINT256, matching the final amount sent in
            // both approve types.
            val transaction = txBuilder.buildApproveTransaction(spender, MAX_UINT256)

            // The first estimate is made with walletAddress as the sender; success marks the
            // approve as SIMPLE.
            runCatching {
                // Gas comes back as hex text; with the prefix added, parsing at radix 16 turns
                // "0x5208" into 21000.
                getEstimatedGas(
                    transaction,
                    walletAddress,
                    account,
                    tokenAddress,
                    fee,
                    walletAddress
                )?.let { gas ->
                    ApproveEstimation(BigInteger(gas.addHexPrefix(), 16), ApproveType.SIMPLE)
                }
            }.recover {
                // Network failures are rethrown unchanged instead of being treated as a reason to
                // try the RESET path.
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
                        account.address
                    )?.let { gas ->
                        ApproveEstimation(
                            BigInteger(gas.addHexPrefix(), 16),
                            ApproveType.RESET
                        )
                    }
                }
            }.getOrThrow()!!
        } ?: throw Exception("no gas selected")

    private suspend fun getEstimatedGas(
        transaction: Ethereum.Transaction,
        walletAddress: String,
        account: Account2,
        tokenAddress: String,
        fee: GasFee,
        spenderAddress: String,
    ): String? {
        // The fee is applied but the allowance is null, so this input exists only to be signed for
        // estimation.
        val transactionInput =
            transactionSender.submit(
                transaction,
                walletAddress,
                account,
                tokenAddress,
                fee,
                null
            )

        // The signed bytes go into the estimate request as its encoded field.
        val encodedTx = txEncoder.signTransaction(transactionInput)

        transactionInput.let { tx ->
            val txItem =
                EthTxItem(
                    from = spenderAddress,
                    to = tokenAddress,
                    value = "0x0",
                    encoded = encodedTx
                )
            // value "0x0" and the token as target mean the estimate covers a plain token call with
            // no ether sent.
            val estimatedGas = ethTxRepository.estimateGas(txItem, account, null)
            return estimatedGas
        }
    }
}
