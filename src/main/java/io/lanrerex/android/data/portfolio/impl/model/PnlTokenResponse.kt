/*
 * Converts PnlTokenResponse to and from a serialized structure of four required, non-null elements
 * through a hand-written kotlinx.serialization serializer. The descriptor assigns indices 0 to 3,
 * which deserialize and serialize both hard-code. Decoding reads into nullable locals, in fixed
 * order or key by key, and then builds the object. A missing key therefore surfaces as a
 * MissingFieldException naming that key.
 */
package io.lanrerex.android.data.portfolio.impl.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@Serializable(with = PnlTokenResponse.PnlTokenResponseSerializer::class)
class PnlTokenResponse(
    @SerialName("abs_profit_fiat_period") val absProfitFiatPeriod: Double,
    @SerialName("roi_fiat_period") val roiFiatPeriod: Double,
    @SerialName("contract_address") val contractAddress: String,
    @SerialName("chain_id") val chainId: Int,
) {


    object PnlTokenResponseSerializer : KSerializer<PnlTokenResponse> {

        /**
         * Indices follow declaration order: abs_profit_fiat_period 0, roi_fiat_period 1,
         * contract_address 2, chain_id 3. Any change here must be repeated in the index numbers of
         * both methods.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("io.lanrerex.android.data.portfolio.impl.model.PnlTokenResponse") {
                element<Double>("abs_profit_fiat_period")
                element<Double>("roi_fiat_period")
                element<String>("contract_address")
                element<Int>("chain_id")
            }

        override fun deserialize(decoder: Decoder): PnlTokenResponse {
            return decoder.decodeStructure(descriptor) {
                // No field can hold null, so null in these locals doubles as the not-yet-read
                // marker and no separate presence flags are needed.
                var absProfitFiatPeriod: Double? = null
                var roiFiatPeriod: Double? = null
                var contractAddress: String? = null
                var chainId: Int? = null

                // Sequential path, for decoders that deliver every element in index order; all
                // four locals end up non-null.
                if (decodeSequentially()) {
                    absProfitFiatPeriod = decodeDoubleElement(descriptor, 0)
                    roiFiatPeriod = decodeDoubleElement(descriptor, 1)
                    contractAddress = decodeStringElement(descriptor, 2)
                    chainId = decodeIntElement(descriptor, 3)
                } else {
                    // Keyed path: keys may come in any order, and an index seen twice overwrites
                    // the earlier value.
                    loop@ while (true) {
                        // decodeElementIndex yields 0 to 3 for known elements or DECODE_DONE at
                        // the end. Any other value reaches the else branch and aborts with
                        // SerializationException.
                        when (val index = decodeElementIndex(descriptor)) {
                            CompositeDecoder.DECODE_DONE -> break@loop // Input is over
                            0 -> absProfitFiatPeriod = decodeDoubleElement(descriptor, index)
                            1 -> roiFiatPeriod = decodeDoubleElement(descriptor, index)
                            2 -> contractAddress = decodeStringElement(descriptor, index)
                            3 -> chainId = decodeIntElement(descriptor, index)
                            else -> throw SerializationException("An unknown field for index $index")
                        }
                    }
                }

                // Checked in argument order, so input missing both contract_address and chain_id
                // reports contract_address first.
                PnlTokenResponse(
                    absProfitFiatPeriod = absProfitFiatPeriod
                        ?: throw MissingFieldException("abs_profit_fiat_period", descriptor.serialName),
                    roiFiatPeriod = roiFiatPeriod
                        ?: throw MissingFieldException("roi_fiat_period", descriptor.serialName),
                    contractAddress = contractAddress
                        ?: throw MissingFieldException("contract_address", descriptor.serialName),
                    chainId = chainId
                        ?: throw MissingFieldException("chain_id", descriptor.serialName),
                )
            }
        }

        /**
         * Writes all four elements in index order; nothing is nullable, so every element is always
         * encoded.
         */
        override fun serialize(encoder: Encoder, value: PnlTokenResponse) {
            encoder.encodeStructure(descriptor) {
                encodeDoubleElement(descriptor, 0, value.absProfitFiatPeriod)
                encodeDoubleElement(descriptor, 1, value.roiFiatPeriod)
                encodeStringElement(descriptor, 2, value.contractAddress)
                encodeIntElement(descriptor, 3, value.chainId)
            }
        }
    }
}
