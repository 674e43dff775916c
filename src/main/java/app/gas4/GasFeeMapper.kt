/*
 * Parses a gas price JSON string into fee options. It first reads the string as a generic JSON
 * tree to pick a format, then decodes it again into the matching response model. A response with
 * baseFee yields four EIP-1559 fees, ordered low to instant, that share one base fee. Any other
 * JSON object yields three legacy fees, ordered standard to instant. Valid JSON that is not an
 * object yields an empty list.
 */
package app.gas4

import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.gas.impl.model.LondonGasPriceResponse
import io.lanrerex.android.data.gas.impl.model.OldGasPriceResponse

import java.math.BigDecimal

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

class GasFeeMapper(private val json: Json) {
    fun parseGasFees(response: String): List<GasFee> {
        // A JSON array or primitive becomes null here and leads to the empty list, but malformed
        // text makes parseToJsonElement throw instead of returning null.
        val jsonObject = json.parseToJsonElement(response) as? JsonObject

        return when {
            jsonObject == null -> emptyList()
            // A "baseFee" field marks an EIP-1559 fee response
            "baseFee" in jsonObject -> {
                // The same string is parsed a second time with the typed serializer. Each tier
                // copies the shared baseFee and takes its own priority and max fee, each converted
                // through a BigDecimal constructor.
                val res = json.decodeFromString(LondonGasPriceResponse.serializer(), response)
                listOf(
                    GasFee.Eip1559(
                        baseFee = BigDecimal(res.baseFee),
                        maxPriorityFee = BigDecimal(res.low.maxPriorityFeePerGas),
                        maxFee = BigDecimal(res.low.maxFeePerGas),
                        priority = GasFee.GasFeePriority.LOW
                    ),
                    GasFee.Eip1559(
                        baseFee = BigDecimal(res.baseFee),
                        maxPriorityFee = BigDecimal(res.medium.maxPriorityFeePerGas),
                        maxFee = BigDecimal(res.medium.maxFeePerGas),
                        priority = GasFee.GasFeePriority.MEDIUM
                    ),
                    GasFee.Eip1559(
                        baseFee = BigDecimal(res.baseFee),
                        maxPriorityFee = BigDecimal(res.high.maxPriorityFeePerGas),
                        maxFee = BigDecimal(res.high.maxFeePerGas),
                        priority = GasFee.GasFeePriority.HIGH
                    ),
                    GasFee.Eip1559(
                        baseFee = BigDecimal(res.baseFee),
                        maxPriorityFee = BigDecimal(res.instant.maxPriorityFeePerGas),
                        maxFee = BigDecimal(res.instant.maxFeePerGas),
                        priority = GasFee.GasFeePriority.INSTANT
                    )
                )
            }
            else -> {
                // Every object without baseFee lands here, and its fees carry speeds rather than
                // the priorities used by the EIP-1559 entries.
                val res = json.decodeFromString(OldGasPriceResponse.serializer(), response)
                listOf(
                    GasFee.Legacy(BigDecimal(res.standard), GasFee.GasFeeSpeed.STANDARD),
                    GasFee.Legacy(BigDecimal(res.fast), GasFee.GasFeeSpeed.FAST),
                    GasFee.Legacy(BigDecimal(res.instant), GasFee.GasFeeSpeed.INSTANT)
                )
            }
        }
    }
}
