/*
 * Builds the transaction that cancels a fusion order. It fetches the order details, ABI-encodes
 * them into call data in one of two layouts chosen by callDataType, and picks the contract address
 * for that layout and network. It then asks the TxBuilder for a gas estimate on a contract-generic
 * transaction carrying that call data. The result is an EthTxItem holding the order id, the
 * contract address, the estimate and the hex call data. An encoding failure is reported to
 * CrashReporter and yields null.
 */
package app.fusion.calldata

import abi.callDataBuilder
import app.common.ext.hexToByteArray
import app.fusion.api.FusionTransactionsRepository
import app.fusion.usecase.CancelFusionItemUseCase
import app.gas.GasScope
import app.migrations.toHexString
import app.network.NetworkConfig
import app.network.ZkSyncEraNetwork
import app.transaction2.TxBuilder
import app.util4.CrashReporter
import com.google.protobuf.kotlin.toByteString
import io.lanrerex.android.data.web3.api.model.EthTxItem
import wallet.core.jni.proto.Ethereum

/**
 * Implements the [CancelFusionItemUseCase] interface and is responsible for creating a transaction to cancel a FusionItem object in the blockchain.
 *
 *
 * @property fusionTransactionsRepository The repository that handles fusion-related transactions data.
 * @property transactionSender Used to estimate the gas of the cancel transaction.
 */
class GetCancelFusionItemUseCaseImpl(
    private val fusionTransactionsRepository: FusionTransactionsRepository,
    private val transactionSender: TxBuilder
) : CancelFusionItemUseCase {
    override suspend operator fun invoke(
        network: NetworkConfig,
        orderId: String,
        address: String
    ): EthTxItem? {
        val chainId = network.chainId
        // This call is outside any try, so an exception it throws reaches the caller instead of
        // producing null.
        val details = fusionTransactionsRepository.fetchOrderDetails(chainId, orderId, address)

        // Type 1 encodes the whole order as one tuple. Any other value, including unknown ones,
        // uses the nonce plus 32-byte layout. A null from either branch ends the call through the
        // elvis return.
        val contractCall = when(details.callDataType){
            1-> { // order passed as a tuple
                try {
                    callDataBuilder {
                        addTuple {
                            // Each !! turns a missing optional field into a NullPointerException,
                            // which the catch below reports and turns into null.
                            addUint256(details.salt!!.toBigInteger())
                            addAddress(details.maker)
                            addAddress(details.receiver)
                            addAddress(details.allowedSender!!)
                            addAddress(details.makerAsset!!)
                            addAddress(details.takerAsset!!)
                            addUint256(details.makingAmount.toBigInteger())
                            addUint256(details.takingAmount!!.toBigInteger())
                            addUint256(details.makerTraits!!.toBigInteger())
                            addDynamicBytes(details.calldata!!.hexToByteArray())
                        }
                    }.encode().toHexString()
                }catch (e: Exception){
                    CrashReporter.logException(e)
                    null
                }
            }
            else -> {  // nonce and a 32-byte value
                try {
                    callDataBuilder {
                        addUint256(details.nonce!!.toBigInteger())
                        addBytes32(details.bytes32Value.hexToByteArray())
                    }.encode().toHexString()
                }catch (e: Exception){
                    CrashReporter.logException(e)
                    null
                }
            }
        }?: return null

        // The address uses the same callDataType split as the encoding, so each layout goes to its
        // own contract. The network is compared with == against the ZkSyncEraNetwork singleton.
        val contractAddress = when(details.callDataType) {
            1 -> if (network == ZkSyncEraNetwork.instance) "0x6e2b76966cbd9cf4cc2fa0d76d24d5241e0abc2f" else "0x1111111254eeb25477b68fb85ed929f73a960582"
            else -> if (network == ZkSyncEraNetwork.instance) "0x6fd4383cb451173d5f9304f041c7bcbf27d561ff" else "0x111111125421ca6dc452d289314280a0f8842a65"
        }

        // Only the call data is set here, because the contract address is passed to buildNativeTx
        // separately.
        val txNative = Ethereum.Transaction
            .newBuilder()
            .apply {
                contractGeneric = Ethereum.Transaction.ContractGeneric
                    .newBuilder()
                    .setData(contractCall.hexToByteArray().toByteString())
                    .build()
            }
            .build()
        val gasEstimation = transactionSender.buildNativeTx(
            GasScope.TEMP, network, contractAddress, txNative)

        return EthTxItem(
            0L,
            orderId,
            contractAddress,
            value = gasEstimation.toString(),
            data = contractCall
        )
    }
}
