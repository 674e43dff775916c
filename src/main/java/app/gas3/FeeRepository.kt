/*
 * Estimates gas limits for Ethereum transfers by building an EthTxItem and passing it to the
 * gas-limit use case. The token and native builders choose the recipient and value. getEstimation
 * then reads the selected wallet, gets a fee for the requested tier, has the submitter fill a
 * builder and signs it to form the request data. buildSigningInput skips the fee and submitter
 * steps and uses the caller's builder and sender. A missing amount or address is logged and
 * answered with null.
 */
package app.gas3

import app.common.ext.bigIntegerToHex
import app.gas.GasScope
import app.log2.AppLogger
import app.network.NetworkConfig
import app.settings3.AppSettingsRepository
import app.transaction.EthereumTxSigner
import app.transaction3.TransactionSubmitter
import app.transaction2.EstimateGasLimitUseCase
import app.transaction2.GasFeeSource
import app.transaction2.TxBuilder
import io.lanrerex.android.data.blockchain.QuantityTag
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.data.web3.api.model.EthTxItem
import java.math.BigInteger
import wallet.core.jni.proto.Ethereum

class FeeRepository(
    private val appSettingsRepository: AppSettingsRepository,
    private val gasPriceUseCase: GasFeeSource,
    private val txBuilderService: TransactionSubmitter,
    private val transactionBuilder: EthereumTxSigner,
    private val web3Repository: EstimateGasLimitUseCase,
) : TxBuilder {

    /**
     * Estimates against the pending state and sends from fromAddress rather than the selected
     * wallet. The signer's output for builder becomes the request's data, and amountWei becomes
     * its hex value.
     */
    override suspend fun buildSigningInput(
        network: NetworkConfig,
        address: String,
        amountWei: BigInteger?,
        builder: Ethereum.SigningInput.Builder,
        fromAddress: String,
    ): BigInteger? {
        val quantityTag = QuantityTag.pending
        if (amountWei == null) {
            AppLogger.logError("amountWei field is null")
            return null
        }
        val tokenTx = transactionBuilder.signTransaction(builder)
        val amount = amountWei.bigIntegerToHex()

        val estimationRequest = EthTxItem(from = fromAddress, to = address, value = amount, data = tokenTx)
        return web3Repository.getGasLimitOrFail(estimationRequest, network, quantityTag)
    }
    override suspend fun buildTokenTx(
        fees: GasScope,
        network: NetworkConfig,
        token: TokenModel,
        address: String,
        amountWei: BigInteger?,
        transaction: Ethereum.Transaction,
    ): BigInteger? {
        val receiverAddress: String
        val receiverAmount: BigInteger?

        if (token.isNative) {
            receiverAddress = address
            receiverAmount = amountWei
        } else {
            receiverAddress = token.address
            receiverAmount = BigInteger.ZERO
        }

        return getEstimation(fees, network, receiverAddress, receiverAmount, transaction)
    }

    override suspend fun buildNativeTx(
        fees: GasScope,
        network: NetworkConfig,
        address: String,
        transaction: Ethereum.Transaction,
    ): BigInteger? {
        // The estimate request always carries zero value here.
        val amount = BigInteger.ZERO
        return getEstimation(fees, network, address, amount, transaction)
    }

    suspend fun getEstimation(fees: GasScope, network: NetworkConfig, address: String?, amountWei: BigInteger?, transaction: Ethereum.Transaction): BigInteger? {
        // Throws when no wallet is selected, before the null checks, so a missing address or
        // amount returns null only once a wallet exists.
        val walletAddress = appSettingsRepository.currentWalletAddress ?: throw Exception("no wallet selected")
        if (address.isNullOrEmpty()) {
            AppLogger.logError("address field is empty")
            return null
        }
        if (amountWei == null) {
            AppLogger.logError("amountWei field is null")
            return null
        }
        // The fee for the requested tier goes into the submitter's builder before signing.
        // Estimation passes a null quantity tag, unlike the pending tag in buildSigningInput.
        val gasFee = gasPriceUseCase.getGasFee(fees, network)
        val builder = txBuilderService.submitWithDefaults(transaction, walletAddress, network, address, gasFee)

        val tokenTx = transactionBuilder.signTransaction(builder)
        val amount = amountWei.bigIntegerToHex()
        val estimationRequest = EthTxItem(from = walletAddress, to = address, value = amount, data = tokenTx)
        return web3Repository.getGasLimitOrFail(estimationRequest, network, null)
    }
}
