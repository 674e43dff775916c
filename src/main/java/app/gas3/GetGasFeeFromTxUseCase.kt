/*
 * Works out which gas fees to offer for a transaction whose fee is already set in its signing
 * input, by comparing that fee with the network's current price list. suggestGasFees decodes the
 * input's fee into a custom GasFee. It adds a raised copy with a 30% margin when that exceeds
 * every listed price, and it adds the highest listed price when the input's fee is below it.
 * observeGasFee reruns this on each price list the provider emits and keeps the user's pick while
 * it is still offered.
 */
package app.gas3

import app.network.NetworkConfig
import app.transaction2.GasFeeFromTxUseCase
import app.transaction2.GetPridaVoUseCase
import app.transaction2.TxGasFeeUseCase
import com.google.protobuf.ByteString
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.blockchain.gas.feeValue
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import wallet.core.jni.EthereumAbiValue
import wallet.core.jni.proto.Ethereum

class GetGasFeeFromTxUseCase(
    private val gasPriceProvider: GetPridaVoUseCase,
) : GasFeeFromTxUseCase, TxGasFeeUseCase {

    /**
     * The offered fee of the user's pick (the fee list answers with its tier alone, no values), else
     * the first (highest, FeeComparator's order) of the fees [suggestGasFees] offers for replacing
     * [input]; recomputed on each new price list.
     */
    override fun observeGasFee(input: Ethereum.SigningInput, network: NetworkConfig, picked: GasFee?): Flow<GasFee?> =
        gasPriceProvider.getPridaVoFlow(network).map { prices ->
            val offered = suggestGasFees(input, prices, network)
            // Yields null only when suggestGasFees returns an empty list.
            offered.firstOrNull { picked != null && it.isSame(picked) } ?: offered.firstOrNull()
        }

    override fun suggestGasFees(
        signingInput: Ethereum.SigningInput,
        availableGasFeeList: List<GasFee>,
        network: NetworkConfig,
    ): ArrayList<GasFee> {

        val resultFeeList: ArrayList<GasFee> = arrayListOf()

        // Null when the price list is empty, which forces the raised offer below.
        val availableSafeMaxFee = availableGasFeeList.maxByOrNull { gasFee ->
            gasFee.feeValue
        }

        // EIP-1559 inputs carry only the max fee and the priority fee, so the base fee is taken as
        // their difference; a missing field decodes to zero.
        val currentGasFee = if (network.eip1559Enabled) {
            val maxPriorityFee = decodeBigDecimal(signingInput.maxInclusionFeePerGas)
            val maxFee = decodeBigDecimal(signingInput.maxFeePerGas)
            val baseFee = maxFee - maxPriorityFee
            GasFee.Eip1559(
                baseFee = baseFee,
                maxPriorityFee = maxPriorityFee,
                maxFee = maxFee,
                priority = GasFee.GasFeePriority.CUSTOM,
            )
        } else {
            GasFee.Legacy(
                value = decodeBigDecimal(signingInput.gasPrice),
                speed = GasFee.GasFeeSpeed.CUSTOM,
            )
        }

        // For example, an input fee value of 10 becomes 13; with the highest listed price at 12,
        // 13 > 12 adds the raised fee and 10 < 12 also adds the listed one, giving two sorted
        // offers.
        val fee = currentGasFee.feeValue * SAFETY_MULTIPLIER

        // Offer a raised fee when the tx fee with margin exceeds the highest available one
        if (availableSafeMaxFee == null || fee > availableSafeMaxFee.feeValue) {
            val safeFee = when (currentGasFee) {
                is GasFee.Eip1559 -> {
                    val maxPriorityFee = currentGasFee.baseFee
                    val baseFeeSafe = fee - currentGasFee.baseFee
                    GasFee.Eip1559(
                        baseFee = maxPriorityFee,
                        maxPriorityFee = baseFeeSafe,
                        maxFee = fee,
                        priority = GasFee.GasFeePriority.CUSTOM,
                    )
                }
                is GasFee.Legacy -> {
                    GasFee.Legacy(
                        value = fee,
                        speed = GasFee.GasFeeSpeed.CUSTOM,
                    )
                }
            }
            resultFeeList.add(safeFee)
        }

        // The comparison is strict, so a listed price equal to the input's fee is not offered.
        if (availableSafeMaxFee != null && currentGasFee.feeValue < availableSafeMaxFee.feeValue) {
            resultFeeList.add(availableSafeMaxFee)
        }

        if (resultFeeList.size > 1) {
            resultFeeList.sortWith(FeeComparator<GasFee>())
        }
        return resultFeeList
    }

    companion object {
        /**
         * A thirty percent margin over the input's fee, applied before comparing with the listed
         * prices.
         */
        @JvmField
        val SAFETY_MULTIPLIER = BigDecimal("1.3")

        /**
         * Reads the bytes as an unsigned 256-bit ABI integer; a null ByteString yields zero.
         */
        @JvmStatic
        fun decodeBigDecimal(value: ByteString?): BigDecimal =
            value?.toByteArray()?.let { BigDecimal(EthereumAbiValue.decodeUInt256(it)) } ?: BigDecimal.ZERO
    }
}
