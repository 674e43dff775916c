/*
 * Turns an EthTxItem into an Ethereum signing input and, when asked, signs and broadcasts it.
 * buildSigningInput fills gaps: the wallet address and network come from the arguments or else the
 * current app settings, and the gas fee comes from the item or else GasFeeSource. sendTransaction
 * calls it first and signs the result with WalletTransactionSigner. It then either sends the
 * signed string, passed through ensureHexPrefix, to Web3Api for a hash, or returns the signed
 * string itself.
 */
package app.signing2

import app.common.ext.ensureHexPrefix
import app.common.ext.hexToBigInteger
import app.gas.GasScope
import app.network.NetworkConfig
import app.settings3.AppSettingsRepository
import web3.TxAction
import app.transaction.ContractGenericTransactionFactory
import app.transaction.WalletTransactionSigner
import app.transaction.TransactionSigner
import app.transaction.UnsignedTransactionDataBuilder
import app.transaction2.GasFeeSource
import io.lanrerex.android.data.model.exceptions.ApiException
import io.lanrerex.android.data.web3.api.model.EthTxItem
import send.SendAction
import web3.Web3Api
import javax.inject.Inject
import wallet.core.jni.proto.Ethereum

/**
 * Builds the Ethereum signing input for a transaction, then either records it in the
 * transaction history or signs it directly.
 */
class SendSignTxUseCaseImpl @Inject constructor(
    private val txDataRepository: ContractGenericTransactionFactory,
    private val signingClient: UnsignedTransactionDataBuilder,
    private val signingRepository: TransactionSigner,
    private val transactionSender: Web3Api,
    private val gasFeeUseCase: GasFeeSource,
    private val appSettingsRepository: AppSettingsRepository,
) : TxSigningService {


    /**
     * Throws RuntimeException when no wallet address, recipient or gas fee can be found, while gas
     * limit and nonce may stay null. The input is always built with SendAction.SEND and
     * TxAction.BROADCAST, whatever action the caller later broadcasts with.
     */
    override suspend fun buildSigningInput(
        source: GasScope,
        txItem: EthTxItem,
        address: String?,
        networkConfig: NetworkConfig?,
    ): Ethereum.SigningInput.Builder {
        val fromAddress = address
        val networkOverride = networkConfig
        // build data fields
        val callDataFuncName: String = txItem.callDataOrDefault()
        val valueHex: String? = txItem.value
        val transactionBuilder =
            txDataRepository.create(callDataFuncName, valueHex)

        // add wallet address
        val walletAddress = fromAddress
            ?: appSettingsRepository.currentWalletAddress
            ?: throw RuntimeException("not wallet address")
        val network = networkOverride ?: appSettingsRepository.getNetworkConfig()
        val txTo = txItem.to ?: throw RuntimeException("no to field")
        // add gas limit, estimating it when the item carries none
        val gasLimit = (txItem.gas ?: txItem.gasLimit)?.hexToBigInteger()?.toString()
        // gas price details
        val gasFee = txItem.getGasFee()
            ?: gasFeeUseCase.getGasFee(source, network)
            ?: throw RuntimeException("no gas fee")
        // The nonce is parsed as base 10, so "12" gives 12, while an absent value or a prefixed
        // hex string such as "0x0c" gives null.
        val nonce: Long? = txItem.nonce?.toLongOrNull()

        // The gas limit passed here takes gas before gasLimit and is a base-10 string from
        // BigInteger, or null when the item has neither.
        val input = signingClient.build(
            transactionBuilder,
            walletAddress,
            network,
            txTo,
            gasFee,
            gasLimit,
            nonce,
            SendAction.SEND,
            TxAction.BROADCAST
        )
        return input
    }

    @Throws(ApiException::class)
    override suspend fun sendTransaction(
        source: GasScope,
        txItem: EthTxItem,
        createTxHistoryItem: Boolean,
        isFusionCancel: Boolean,
        fromAddress: String?,
        networkOverride: NetworkConfig?,
        txAction: TxAction?,
    ): String {
        val builder = buildSigningInput(
            source,
            txItem,
            fromAddress,
            networkOverride
        )

        // Uses the same fallback as buildSigningInput, so the signer gets the address the input
        // was built for.
        val address = fromAddress ?: appSettingsRepository.currentWalletAddress ?: throw RuntimeException("not wallet address")
        val signed = WalletTransactionSigner(signingRepository, address, builder).sign()
        // A send request is broadcast to the network's node and answered with its hash; the
        // history entry the send used to add is not kept here. A sign-only request returns the
        // signed transaction.
        return if (createTxHistoryItem) {
            val network = networkOverride ?: appSettingsRepository.getNetworkConfig()
            // A null hash from the node becomes ApiException with code 0.
            transactionSender.sendTransaction(network, txAction ?: TxAction.BROADCAST, signed.ensureHexPrefix())
                ?: throw ApiException(0, "no transaction hash")
        } else {
            // Returned without the ensureHexPrefix step applied on the broadcast path.
            signed
        }
    }
}
