/*
 * Converts TokenOverviewPerformanceResponse to and from a serialized structure of twelve elements
 * through a hand-written kotlinx.serialization serializer. Indices 0 to 9 hold nullable Double
 * pairs named abs_profit_fiat and roi_fiat for 24 hours, 1 week, 1 month, 1 year and 3 years.
 * Indices 10 and 11 hold the non-null contract_address and chain_id. Every element is required:
 * deserialize records nullable ones with boolean presence flags and non-null ones with null
 * sentinels, reads sequentially or key by key, and builds the object only after input ends.
 * Serialize writes the same twelve indices in the same order.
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

/**
 * Points kotlinx.serialization at the nested serializer object instead of a generated one. Any
 * change to the properties must therefore also be made by hand to its descriptor and both methods.
 */
@Serializable(with = TokenOverviewPerformanceResponse.TokenOverviewPerformanceResponseSerializer::class)
class TokenOverviewPerformanceResponse(
    @SerialName("abs_profit_fiat_24_hours") val absProfitFiat24Hours: Double?,
    @SerialName("roi_fiat_24_hours") val roiFiat24Hours: Double?,
    @SerialName("abs_profit_fiat_1_week") val absProfitFiat1Week: Double?,
    @SerialName("roi_fiat_1_week") val roiFiat1Week: Double?,
    @SerialName("abs_profit_fiat_1_month") val absProfitFiat1Month: Double?,
    @SerialName("roi_fiat_1_month") val roiFiat1Month: Double?,
    @SerialName("abs_profit_fiat_1_year") val absProfitFiat1Year: Double?,
    @SerialName("roi_fiat_1_year") val roiFiat1Year: Double?,
    @SerialName("abs_profit_fiat_3_years") val absProfitFiat3Years: Double?,
    @SerialName("roi_fiat_3_years") val roiFiat3Years: Double?,
    @SerialName("contract_address") val contractAddress: String,
    @SerialName("chain_id") val chainId: Int,
) {


    object TokenOverviewPerformanceResponseSerializer : KSerializer<TokenOverviewPerformanceResponse> {

        /**
         * Declaration order fixes the indices. Even indices 0, 2, 4, 6 and 8 are abs_profit_fiat,
         * odd indices 1, 3, 5, 7 and 9 are roi_fiat, then 10 is contract_address and 11 is
         * chain_id. deserialize and serialize hard-code these numbers, so any reorder here must be
         * repeated in both.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("io.lanrerex.android.data.portfolio.impl.model.TokenOverviewPerformanceResponse") {
                element<Double?>("abs_profit_fiat_24_hours")
                element<Double?>("roi_fiat_24_hours")
                element<Double?>("abs_profit_fiat_1_week")
                element<Double?>("roi_fiat_1_week")
                element<Double?>("abs_profit_fiat_1_month")
                element<Double?>("roi_fiat_1_month")
                element<Double?>("abs_profit_fiat_1_year")
                element<Double?>("roi_fiat_1_year")
                element<Double?>("abs_profit_fiat_3_years")
                element<Double?>("roi_fiat_3_years")
                // The first non-nullable element. From here on, the decode and encode calls switch
                // from the nullable serializable path to primitive String and Int readers and
                // writers.
                element<String>("contract_address")
                element<Int>("chain_id")
            }

        /**
         * Returns a fully built instance or throws: SerializationException for an unknown index,
         * MissingFieldException for any absent key.
         */
        override fun deserialize(decoder: Decoder): TokenOverviewPerformanceResponse {
            // State lives only in these locals, so the serializer object keeps nothing between
            // calls.
            return decoder.decodeStructure(descriptor) {
                // Ten nullable locals for indices 0 to 9. Null here cannot show whether a key was
                // absent or explicitly null, hence the flags below.
                var absProfitFiat24Hours: Double? = null
                var roiFiat24Hours: Double? = null
                var absProfitFiat1Week: Double? = null
                var roiFiat1Week: Double? = null
                var absProfitFiat1Month: Double? = null
                var roiFiat1Month: Double? = null
                var absProfitFiat1Year: Double? = null
                var roiFiat1Year: Double? = null
                var absProfitFiat3Years: Double? = null
                var roiFiat3Years: Double? = null
                // Null marks contract_address or chain_id as not yet read, since their element
                // readers only return non-null values.
                var contractAddress: String? = null
                var chainId: Int? = null
                // Nullable fields are still required, so their presence is tracked separately
                var hasAbsProfitFiat24Hours = false
                // Each flag pairs with the same-named local above; all ten start false, and only a
                // decode of that index sets one.
                var hasRoiFiat24Hours = false
                var hasAbsProfitFiat1Week = false
                var hasRoiFiat1Week = false
                var hasAbsProfitFiat1Month = false
                var hasRoiFiat1Month = false
                var hasAbsProfitFiat1Year = false
                var hasRoiFiat1Year = false
                var hasAbsProfitFiat3Years = false
                var hasRoiFiat3Years = false

                // Sequential path, for decoders that guarantee every element in index order. Each
                // of the twelve is read exactly once with its literal index, so the order of these
                // calls must match the descriptor.
                if (decodeSequentially()) {
                    absProfitFiat24Hours = decodeNullableSerializableElement(descriptor, 0, Double.serializer())
                    roiFiat24Hours = decodeNullableSerializableElement(descriptor, 1, Double.serializer())
                    absProfitFiat1Week = decodeNullableSerializableElement(descriptor, 2, Double.serializer())
                    roiFiat1Week = decodeNullableSerializableElement(descriptor, 3, Double.serializer())
                    absProfitFiat1Month = decodeNullableSerializableElement(descriptor, 4, Double.serializer())
                    roiFiat1Month = decodeNullableSerializableElement(descriptor, 5, Double.serializer())
                    absProfitFiat1Year = decodeNullableSerializableElement(descriptor, 6, Double.serializer())
                    roiFiat1Year = decodeNullableSerializableElement(descriptor, 7, Double.serializer())
                    absProfitFiat3Years = decodeNullableSerializableElement(descriptor, 8, Double.serializer())
                    roiFiat3Years = decodeNullableSerializableElement(descriptor, 9, Double.serializer())
                    contractAddress = decodeStringElement(descriptor, 10)
                    // chain_id is the last sequential read; decodeStructure ends the structure
                    // once this block returns.
                    chainId = decodeIntElement(descriptor, 11)
                    // All ten elements were read unconditionally above, so all ten flags are true
                    // and only the value, possibly null, reaches the constructor.
                    hasAbsProfitFiat24Hours = true
                    hasRoiFiat24Hours = true
                    hasAbsProfitFiat1Week = true
                    hasRoiFiat1Week = true
                    hasAbsProfitFiat1Month = true
                    hasRoiFiat1Month = true
                    hasAbsProfitFiat1Year = true
                    hasRoiFiat1Year = true
                    hasAbsProfitFiat3Years = true
                    hasRoiFiat3Years = true
                } else {
                    // Keyed path: decodeElementIndex returns descriptor indices in input order
                    // until DECODE_DONE. For example, roi_fiat_1_year before
                    // abs_profit_fiat_24_hours gives 7 then 0. Indices outside 0 to 11 fall to the
                    // else branch.
                    loop@ while (true) {
                        when (val index = decodeElementIndex(descriptor)) {
                            CompositeDecoder.DECODE_DONE -> break@loop // Input is over
                            0 -> {
                                // The earlier value is passed along, but Double.serializer()
                                // decodes afresh, so a repeated index keeps the last value, null
                                // included.
                                absProfitFiat24Hours = decodeNullableSerializableElement(
                                    descriptor, index, Double.serializer(), absProfitFiat24Hours
                                )
                                // Set even when the decoded value was null, so a key sent as null
                                // counts as present while an omitted key does not.
                                hasAbsProfitFiat24Hours = true
                            }

                            // Indices 1 through 9 follow the same pattern: decode with the prior
                            // value, then mark present.
                            1 -> {
                                roiFiat24Hours = decodeNullableSerializableElement(
                                    descriptor, index, Double.serializer(), roiFiat24Hours
                                )
                                hasRoiFiat24Hours = true
                            }

                            2 -> {
                                absProfitFiat1Week = decodeNullableSerializableElement(
                                    descriptor, index, Double.serializer(), absProfitFiat1Week
                                )
                                hasAbsProfitFiat1Week = true
                            }

                            3 -> {
                                roiFiat1Week = decodeNullableSerializableElement(
                                    descriptor, index, Double.serializer(), roiFiat1Week
                                )
                                hasRoiFiat1Week = true
                            }

                            4 -> {
                                absProfitFiat1Month = decodeNullableSerializableElement(
                                    descriptor, index, Double.serializer(), absProfitFiat1Month
                                )
                                hasAbsProfitFiat1Month = true
                            }

                            5 -> {
                                roiFiat1Month = decodeNullableSerializableElement(
                                    descriptor, index, Double.serializer(), roiFiat1Month
                                )
                                hasRoiFiat1Month = true
                            }

                            6 -> {
                                absProfitFiat1Year = decodeNullableSerializableElement(
                                    descriptor, index, Double.serializer(), absProfitFiat1Year
                                )
                                hasAbsProfitFiat1Year = true
                            }

                            7 -> {
                                roiFiat1Year = decodeNullableSerializableElement(
                                    descriptor, index, Double.serializer(), roiFiat1Year
                                )
                                hasRoiFiat1Year = true
                            }

                            8 -> {
                                absProfitFiat3Years = decodeNullableSerializableElement(
                                    descriptor, index, Double.serializer(), absProfitFiat3Years
                                )
                                hasAbsProfitFiat3Years = true
                            }

                            9 -> {
                                roiFiat3Years = decodeNullableSerializableElement(
                                    descriptor, index, Double.serializer(), roiFiat3Years
                                )
                                hasRoiFiat3Years = true
                            }

                            // Non-null elements need no flag: a String local that is non-null
                            // after the loop proves contract_address was read.
                            10 -> contractAddress = decodeStringElement(descriptor, index)
                            // Same rule for chain_id; a repeated index overwrites the earlier Int.
                            11 -> chainId = decodeIntElement(descriptor, index)
                            else -> throw SerializationException("An unknown field for index $index")
                        }
                    }
                }

                // Arguments are evaluated in order, so the first missing key is the one reported.
                // Example: input with every key except roi_fiat_1_week and chain_id throws
                // MissingFieldException for roi_fiat_1_week, with descriptor.serialName as the
                // class name.
                TokenOverviewPerformanceResponse(
                    absProfitFiat24Hours = if (hasAbsProfitFiat24Hours) absProfitFiat24Hours
                    else throw MissingFieldException("abs_profit_fiat_24_hours", descriptor.serialName),
                    roiFiat24Hours = if (hasRoiFiat24Hours) roiFiat24Hours
                    else throw MissingFieldException("roi_fiat_24_hours", descriptor.serialName),
                    absProfitFiat1Week = if (hasAbsProfitFiat1Week) absProfitFiat1Week
                    else throw MissingFieldException("abs_profit_fiat_1_week", descriptor.serialName),
                    roiFiat1Week = if (hasRoiFiat1Week) roiFiat1Week
                    else throw MissingFieldException("roi_fiat_1_week", descriptor.serialName),
                    absProfitFiat1Month = if (hasAbsProfitFiat1Month) absProfitFiat1Month
                    else throw MissingFieldException("abs_profit_fiat_1_month", descriptor.serialName),
                    roiFiat1Month = if (hasRoiFiat1Month) roiFiat1Month
                    else throw MissingFieldException("roi_fiat_1_month", descriptor.serialName),
                    absProfitFiat1Year = if (hasAbsProfitFiat1Year) absProfitFiat1Year
                    else throw MissingFieldException("abs_profit_fiat_1_year", descriptor.serialName),
                    roiFiat1Year = if (hasRoiFiat1Year) roiFiat1Year
                    else throw MissingFieldException("roi_fiat_1_year", descriptor.serialName),
                    absProfitFiat3Years = if (hasAbsProfitFiat3Years) absProfitFiat3Years
                    else throw MissingFieldException("abs_profit_fiat_3_years", descriptor.serialName),
                    roiFiat3Years = if (hasRoiFiat3Years) roiFiat3Years
                    else throw MissingFieldException("roi_fiat_3_years", descriptor.serialName),
                    contractAddress = contractAddress
                        ?: throw MissingFieldException("contract_address", descriptor.serialName),
                    chainId = chainId
                        ?: throw MissingFieldException("chain_id", descriptor.serialName),
                )
            }
        }

        /**
         * Writes all twelve elements in descriptor order. The ten nullable ones go through
         * encodeNullableSerializableElement with Double.serializer(), so a null field is passed to
         * the encoder as null for the format to render.
         */
        override fun serialize(encoder: Encoder, value: TokenOverviewPerformanceResponse) {
            // encodeStructure opens the structure, runs these writes, and closes it after the
            // block.
            encoder.encodeStructure(descriptor) {
                encodeNullableSerializableElement(descriptor, 0, Double.serializer(), value.absProfitFiat24Hours)
                encodeNullableSerializableElement(descriptor, 1, Double.serializer(), value.roiFiat24Hours)
                encodeNullableSerializableElement(descriptor, 2, Double.serializer(), value.absProfitFiat1Week)
                encodeNullableSerializableElement(descriptor, 3, Double.serializer(), value.roiFiat1Week)
                encodeNullableSerializableElement(descriptor, 4, Double.serializer(), value.absProfitFiat1Month)
                encodeNullableSerializableElement(descriptor, 5, Double.serializer(), value.roiFiat1Month)
                encodeNullableSerializableElement(descriptor, 6, Double.serializer(), value.absProfitFiat1Year)
                encodeNullableSerializableElement(descriptor, 7, Double.serializer(), value.roiFiat1Year)
                encodeNullableSerializableElement(descriptor, 8, Double.serializer(), value.absProfitFiat3Years)
                encodeNullableSerializableElement(descriptor, 9, Double.serializer(), value.roiFiat3Years)
                // Indices 10 and 11 use primitive encoders, matching decodeStringElement and
                // decodeIntElement in deserialize.
                encodeStringElement(descriptor, 10, value.contractAddress)
                encodeIntElement(descriptor, 11, value.chainId)
            }
        }
    }
}
