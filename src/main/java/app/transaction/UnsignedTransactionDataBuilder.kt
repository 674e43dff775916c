/*
 * Assembles a wallet-core signing input on the IO dispatcher from a prepared transaction payload,
 * network, fee and gas limit. The nonce is taken as given or resolved through the nonce provider.
 * The fee type picks enveloped or legacy mode, and the gas limit may gain a margin depending on
 * the action and network. The builder is returned unbuilt, the form that
 * RawTransactionEncoder.encode takes.
 */
package app.transaction

import web3.TxAction
import app.common.ext.bigDecimalToByteString
import app.common.ext.bigIntegerToByteString
import app.common.ext.hexToByteArray
import app.network.ArbitrumNetwork
import app.network.AuroraNetwork
import app.network.AvalancheNetwork
import app.network.BaseNetwork
import app.network.BnbNetwork
import app.network.EthereumNetwork
import app.network.FantomNetwork
import app.network.GnosisNetwork
import app.network.KlaytnNetwork
import app.network.NetworkConfig
import app.network.OptimismNetwork
import app.network.PolygonNetwork
import app.network.ZkSyncEraNetwork
import app.transaction3.TransactionSubmitter
import com.google.protobuf.ByteString
import io.lanrerex.android.data.blockchain.gas.GasFee
import java.math.BigDecimal
import java.math.MathContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import send.SendAction
import wallet.core.jni.proto.Ethereum.SigningInput
import wallet.core.jni.proto.Ethereum.Transaction
import wallet.core.jni.proto.Ethereum.TransactionMode

class UnsignedTransactionDataBuilder(
    private val nonceProvider: NonceResolver
) : TransactionSubmitter {

    suspend fun build(
        transaction: Transaction,
        address: String?,
        network: NetworkConfig,
        toAddress: String?,
        fee: GasFee,
        gasLimit: String?,
        nonce: Long?,
        action: SendAction,
        tx: TxAction?
    ): SigningInput.Builder {
        return withContext(Dispatchers.IO) {
            val signingInputBuilder = SigningInput.newBuilder()
            // When no nonce is passed an address is required, and requireNotNull throws
            // IllegalArgumentException for a null address.
            val rawNonce = nonce ?: nonceProvider.resolveNonce(network, tx, requireNotNull(address))
            val nonceByteString = bigIntegerToByteString(rawNonce.toBigInteger())

            // A null toAddress leaves the field unset.
            toAddress?.let { signingInputBuilder.toAddress = it }
            // The chain id is written as hex and decoded to bytes, so chain id 137 becomes "0x89"
            // and then the single byte 0x89.
            signingInputBuilder.chainId = ByteString.copyFrom("0x${Integer.toHexString(network.chainId)}".hexToByteArray())
            signingInputBuilder.nonce = nonceByteString

            // An EIP-1559 fee selects enveloped mode with priority and max fees, and a legacy fee
            // with a value selects legacy mode with a gas price. Any other fee sets neither the
            // fee fields nor the mode.
            if (fee is GasFee.Eip1559) {
                signingInputBuilder.txMode = TransactionMode.Enveloped
                signingInputBuilder.maxInclusionFeePerGas = fee.maxPriorityFee.bigDecimalToByteString()
                signingInputBuilder.maxFeePerGas = fee.maxFee.bigDecimalToByteString()
            } else if (fee is GasFee.Legacy && fee.value != null) {
                signingInputBuilder.gasPrice = fee.value.bigDecimalToByteString()
                signingInputBuilder.txMode = TransactionMode.Legacy
            }

            // A gas limit that does not parse as a number leaves gasLimit unset, so the field is
            // skipped.
            gasLimit?.let {
                var limit = gasLimit.toBigDecimalOrNull()
                limit?.let {
                    when (action) {
                        // Staking and bridge transactions keep the parsed limit unchanged.
                        SendAction.STAKING -> {
                        }

                        SendAction.SEND,
                        SendAction.SWAP -> {
                            // Networks not listed here also keep the parsed limit.
                            when (network) {
                                EthereumNetwork.instance,
                                BnbNetwork.instance,
                                PolygonNetwork.instance,
                                GnosisNetwork.instance,
                                AvalancheNetwork.instance,
                                FantomNetwork.instance,
                                AuroraNetwork.instance,
                                ZkSyncEraNetwork.instance,
                                BaseNetwork.instance -> {
                                    // adds a 15% margin to the gas limit
                                    val magic = it * BigDecimal(15)
                                    // Example: a limit of 21000 gives 315000 / 100 = 3150, so
                                    // 24150 is written. DECIMAL128 keeps fractional margins, so a
                                    // limit of 21001 gets 3150.15.
                                    val margin = magic.divide(BigDecimal(100), MathContext.DECIMAL128)
                                    limit = it.add(margin)
                                }

                                is OptimismNetwork,
                                is ArbitrumNetwork,
                                is KlaytnNetwork -> {
                                    // no gas limit margin on these networks
                                }
                            }
                        }

                        SendAction.BRIDGE -> {
                            // do nothing for bridge tx here
                        }
                    }
                }
                // Only a parsed limit is written, after any margin has been added.
                limit?.let { parsed -> signingInputBuilder.gasLimit = parsed.bigDecimalToByteString() }
            }

            signingInputBuilder.transaction = transaction
            signingInputBuilder
        }
    }
}
