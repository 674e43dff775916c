package app.signing2

import app.common.ext.bigIntegerToHex
import app.common.ext.hexToBigInteger
import app.gas.GasScope
import app.network.NetworkConfig
import app.settings3.AppSettingsRepository
import web3.TxAction
import app.transaction.ContractGenericTransactionFactory
import app.transaction3.TransactionBuilder
import app.transaction.TransactionSigner
import app.transaction3.TransactionSubmitter
import app.transaction2.EthTxSigner
import app.transaction2.GasFeeSource
import io.lanrerex.android.data.entities.tx.TxHistoryItemType
import io.lanrerex.android.data.model.exceptions.ApiException
import io.lanrerex.android.data.web3.api.model.EthTxItem
import java.math.BigInteger
import javax.inject.Inject
import wallet.core.jni.proto.Ethereum

/**
 * Builds the Ethereum signing input for a transaction, then either records it in the
 * transaction history or signs it directly.
 */
class SendSignTxUseCaseImpl @Inject constructor(
    private val txDataRepository: ContractGenericTransactionFactory,
    private val signingClient: TransactionSubmitter,
    private val signingRepository: TransactionSigner,
    private val transactionSender: TransactionBuilder,
    private val gasFeeUseCase: GasFeeSource,
    private val gasEstimator: EthTxSigner,
    private val appSettingsRepository: AppSettingsRepository,
) : TxSigningService {


    /**
     * Fields missing from the item are filled in order: the wallet address from settings, gas from
     * estimation, the fee from the gas source, and the network from settings.
     */
    override suspend fun getUnsigned(
        source: GasScope,
        txItem: EthTxItem,
        fromAddress: String?,
        networkOverride: NetworkConfig?,
    ): Ethereum.SigningInput.Builder {
        // build data fields
        val callDataFuncName: String = txItem.callDataOrDefault()
        val valueHex: String? = txItem.value
        val transactionBuilder =
            txDataRepository.buildTransaction(callDataFuncName, valueHex)

        // add wallet address
        val walletAddress = fromAddress
            ?: appSettingsRepository.getWalletAddress()
            ?: throw RuntimeException("not wallet address")
        // The override network takes precedence over the current network, and the same network
        // drives both the estimate and the fee.
        val network = networkOverride ?: appSettingsRepository.getCurrentNetwork()
        // A missing recipient fails here, before any network call for gas estimation or fees.
        val txTo = txItem.to ?: throw RuntimeException("no to field")
        // add gas limit, estimating it when the item carries none
        val gasLimit = txItem.gas?.hexToBigInteger()?.toString() ?: getEstimatedGas(
            txItem.callDataOrDefault(), walletAddress, txTo, network, txItem.value?.hexToBigInteger() ?: BigInteger.ZERO
        )
        // gas price details
        val gasFee = txItem.gasFee
            ?: gasFeeUseCase.getGasFee(source, network)
        // A nonce that does not parse yields null rather than an error.
        val nonce: Long? = txItem.nonce?.toLongOrNull()

        val input = signingClient.submitWithDefaults(
            transactionBuilder,
            walletAddress,
            network,
            txTo,
            gasFee,
            gasLimit,
            nonce
        )
        return input
    }

    /**
     * Returns the history item's hash when a history entry is requested, and otherwise returns the
     * signing job's result.
     */
    @Throws(ApiException::class)
    override suspend fun invoke(
        source: GasScope,
        txItem: EthTxItem,
        createTxHistoryItem: Boolean,
        isFusionCancel: Boolean,
        fromAddress: String?,
        networkOverride: NetworkConfig?,
        txAction: TxAction?,
    ): String {
        val builder = getUnsigned(
            source,
            txItem,
            fromAddress,
            networkOverride
        )

        return if (createTxHistoryItem) {
            // The cancel flag only matters when a history item is created.
            val type = if (isFusionCancel) {
                TxHistoryItemType.FusionCancel
            } else {
                TxHistoryItemType.Execution()
            }

            val item = with(transactionSender) {
                source.createHistoryItem(
                    from = fromAddress,
                    networkOverride = networkOverride,
                    builder = builder,
                    type = type,
                    action = txAction
                )
            }
            item.hash
        } else {
            signingRepository.signTransactionJob(fromAddress, builder)
        }
    }


    /**
     * The estimate uses only data, from, to and value; the value is re-encoded to hex from the
     * parsed BigInteger, and a missing value counts as zero.
     */
    internal suspend fun getEstimatedGas(
        callDataFuncName: String,
        walletAddress: String,
        txTo: String,
        network: NetworkConfig,
        valueBig: BigInteger
    ): String? {
        val builder = EthTxItem(
            data = callDataFuncName,
            from = walletAddress,
            to = txTo,
            value = valueBig.bigIntegerToHex()
        )
        val estimatedGas =
            gasEstimator.sign(
                builder,
                network
            )
        return estimatedGas?.toString()
    }
}
