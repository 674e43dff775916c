/*
 * Converts PnlPortfolioResponse to and from a serialized structure using a hand-written
 * kotlinx.serialization serializer instead of a generated one. The structure has two required
 * Double elements and a chain_id element that must be present but may hold null. The descriptor
 * fixes element indices 0 to 2, and deserialize and serialize both address elements by those same
 * numbers. Decoding gathers values into locals, either in fixed order or key by key. It builds the
 * object only at the end and throws MissingFieldException for any key that never arrived.
 */
package io.lanrerex.android.data.portfolio.impl.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@Serializable(with = PnlPortfolioResponse.PnlPortfolioResponseSerializer::class)
class PnlPortfolioResponse(
    @SerialName("abs_profit_fiat_period") val absProfitFiatPeriod: Double,
    @SerialName("roi_fiat_period") val roiFiatPeriod: Double,
    @SerialName("chain_id") val chainId: Int?,
) {


    object PnlPortfolioResponseSerializer : KSerializer<PnlPortfolioResponse> {

        /**
         * Declaration order sets the indices: abs_profit_fiat_period is 0, roi_fiat_period 1,
         * chain_id 2. Reordering or inserting an element must be matched in both methods below.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("io.lanrerex.android.data.portfolio.impl.model.PnlPortfolioResponse") {
                element<Double>("abs_profit_fiat_period")
                element<Double>("roi_fiat_period")
                element<Int?>("chain_id")
            }

        override fun deserialize(decoder: Decoder): PnlPortfolioResponse {
            return decoder.decodeStructure(descriptor) {
                // Null means not yet read. decodeDoubleElement never returns null, so null after
                // decoding can only mean the key was absent.
                var absProfitFiatPeriod: Double? = null
                var roiFiatPeriod: Double? = null
                var chainId: Int? = null
                // chain_id may be null but is still required, so its presence is tracked separately
                var hasChainId = false

                // Taken only when the decoder guarantees all elements in index order, so each is
                // read once and chain_id always counts as present.
                if (decodeSequentially()) {
                    absProfitFiatPeriod = decodeDoubleElement(descriptor, 0)
                    roiFiatPeriod = decodeDoubleElement(descriptor, 1)
                    chainId = decodeNullableSerializableElement(descriptor, 2, Int.serializer())
                    hasChainId = true
                } else {
                    loop@ while (true) {
                        when (val index = decodeElementIndex(descriptor)) {
                            CompositeDecoder.DECODE_DONE -> break@loop // Input is over
                            0 -> absProfitFiatPeriod = decodeDoubleElement(descriptor, index)
                            1 -> roiFiatPeriod = decodeDoubleElement(descriptor, index)
                            2 -> {
                                // If the same index arrives twice, the newly decoded value
                                // replaces the earlier one, even when it is an explicit null.
                                chainId = decodeNullableSerializableElement(descriptor, index, Int.serializer(), chainId)
                                hasChainId = true
                            }
                            else -> throw SerializationException("An unknown field for index $index")
                        }
                    }
                }

                // Arguments are checked in order. Example: input holding only roi_fiat_period and
                // chain_id fails with MissingFieldException for abs_profit_fiat_period.
                PnlPortfolioResponse(
                    absProfitFiatPeriod = absProfitFiatPeriod
                        ?: throw MissingFieldException("abs_profit_fiat_period", descriptor.serialName),
                    roiFiatPeriod = roiFiatPeriod
                        ?: throw MissingFieldException("roi_fiat_period", descriptor.serialName),
                    chainId = if (hasChainId) chainId
                    else throw MissingFieldException("chain_id", descriptor.serialName),
                )
            }
        }

        override fun serialize(encoder: Encoder, value: PnlPortfolioResponse) {
            encoder.encodeStructure(descriptor) {
                encodeDoubleElement(descriptor, 0, value.absProfitFiatPeriod)
                encodeDoubleElement(descriptor, 1, value.roiFiatPeriod)
                encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.chainId)
            }
        }
    }
}
