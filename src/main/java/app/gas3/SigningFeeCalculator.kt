/*
 * Turns a gas limit and a gas fee into the fee amount to display: a single value, a min–max range
 * or, on Optimism, a pair with the L1 data fee. The L1 part comes from signing the builder and
 * passing the signed bytes to getL1Fee through an eth_call on a fixed contract.
 */
package app.gas3

import app.common.ext.addHexPrefix
import app.common.ext.hexToByteArray
import app.migrations.toHexString
import app.network.NetworkConfig
import app.network.OptimismNetwork
import app.transaction.EthereumTxSigner
import app.transaction2.GasFeeCalculator
import app.web3.api.CallRequest
import domain.swap.model.Amount
import io.lanrerex.android.data.blockchain.QuantityTag
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.web3.api.model.EthTxItem
import java.math.BigDecimal
import wallet.core.jni.EthereumAbi
import wallet.core.jni.EthereumAbiFunction
import wallet.core.jni.proto.Ethereum
import web3.Web3Api

class SigningFeeCalculator(
    private val transactionBuilder: EthereumTxSigner,
    private val web3Repository: Web3Api,
) : GasFeeCalculator {

    override suspend fun getFeeEstimation(
        feeLimit: BigDecimal,
        gasFee: GasFee,
        network: NetworkConfig,
        builder: Ethereum.SigningInput.Builder?,
    ): Amount {
        val minFee: BigDecimal
        val maxFee: BigDecimal?

        when (gasFee) {
            is GasFee.Eip1559 -> {
                // When base plus priority fee equals maxFee there is no range; compareTo ignores
                // scale, so 2.0 matches 2. For example, limit 21000, base 10, priority 2 and max
                // 20 give a range of 252000 to 420000.
                val maxFeePerGas = gasFee.baseFee + gasFee.maxPriorityFee
                if (maxFeePerGas.compareTo(gasFee.maxFee) == 0) {
                    minFee = feeLimit * gasFee.maxFee
                    maxFee = null
                } else {
                    minFee = feeLimit * (gasFee.baseFee + gasFee.maxPriorityFee)
                    maxFee = feeLimit * gasFee.maxFee
                }
            }
            is GasFee.Legacy -> {
                minFee = gasFee.value * feeLimit
                maxFee = null
            }
        }

        // On Optimism with a builder, the range's upper bound is dropped and a failed L1 lookup
        // counts as zero.
        return if (network.chainId == OptimismNetwork.instance.chainId && builder != null) {
            val l1Fee = getOptimismEstimation(builder, network) ?: BigDecimal.ZERO
            Amount.PairAmount(l1Fee, minFee)
        } else {
            if (maxFee != null) return Amount.RangeAmount(minFee, maxFee)
            return Amount.SingleAmount(minFee)
        }
    }

    suspend fun getOptimismEstimation(builder: Ethereum.SigningInput.Builder, network: NetworkConfig): BigDecimal? {
        // Send eth_call to l1 gas fee contract
        val signedTransaction = transactionBuilder.signTransaction(builder)

        val getL1FeeFunction = EthereumAbiFunction("getL1Fee").apply {
            addParamBytes(signedTransaction.hexToByteArray(), false)
        }

        val getL1FeeFunctionEncoded = EthereumAbi.encode(getL1FeeFunction).toHexString()
        val optimismFeeTx = EthTxItem(
            to = OPTIMISM_FEE_CONTRACT_ADDRESS,
            data = getL1FeeFunctionEncoded,
        )
        val optimismEstimationRequest: CallRequest = CallRequest(optimismFeeTx, QuantityTag.latest)
        // Any failure of the call yields null instead of an exception.
        val optimismEstimation = runCatching { web3Repository.ethCall(network, optimismEstimationRequest, null) }
            .getOrNull()
        // The call result is read as a base-16 integer.
        val l1feeFee = optimismEstimation?.addHexPrefix()?.toBigInteger(16)?.toBigDecimal()
        return l1feeFee
    }

    private companion object {
        const val OPTIMISM_FEE_CONTRACT_ADDRESS = "0x420000000000000000000000000000000000000F"
    }
}
