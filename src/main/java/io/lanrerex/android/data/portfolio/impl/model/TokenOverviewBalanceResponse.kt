/*
 * Converts TokenOverviewBalanceResponse to and from a serialized structure of eight elements
 * through a hand-written kotlinx.serialization serializer. The first six, indices 0 to 5, are
 * nullable Double or Int values that must still be present. The last two, contract_address and
 * chain_id, are non-null. Deserialize tracks the nullable elements with boolean flags and the
 * non-null ones with null sentinels, then builds the object once input ends. Serialize writes the
 * same indices in the same order, with the descriptor as the single map from keys to indices that
 * both methods rely on.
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

@Serializable(with = TokenOverviewBalanceResponse.TokenOverviewBalanceResponseSerializer::class)
class TokenOverviewBalanceResponse(
    @SerialName("amount_inflow_period") val amountInflowPeriod: Double?,
    @SerialName("value_inflow_fiat_period") val valueInflowFiatPeriod: Double?,
    @SerialName("amount_outflow_period") val amountOutflowPeriod: Double?,
    @SerialName("value_outflow_fiat_period") val valueOutflowFiatPeriod: Double?,
    @SerialName("average_price_period") val averagePricePeriod: Double?,
    @SerialName("uniq_txs_number_period") val uniqTxsNumberPeriod: Int?,
    @SerialName("contract_address") val contractAddress: String,
    @SerialName("chain_id") val chainId: Int,
) {


    object TokenOverviewBalanceResponseSerializer : KSerializer<TokenOverviewBalanceResponse> {

        /**
         * Indices follow declaration order, from 0 amount_inflow_period through 7 chain_id. The
         * numeric literals in deserialize and serialize depend on this order, so reordering or
         * inserting a key here requires updating every index below.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("io.lanrerex.android.data.portfolio.impl.model.TokenOverviewBalanceResponse") {
                element<Double?>("amount_inflow_period")
                element<Double?>("value_inflow_fiat_period")
                element<Double?>("amount_outflow_period")
                element<Double?>("value_outflow_fiat_period")
                element<Double?>("average_price_period")
                // The only nullable Int element; index 5 is decoded and encoded with
                // Int.serializer(), unlike the Double elements before it.
                element<Int?>("uniq_txs_number_period")
                element<String>("contract_address")
                element<Int>("chain_id")
            }

        override fun deserialize(decoder: Decoder): TokenOverviewBalanceResponse {
            // All state is local to this block, so the serializer object keeps nothing between
            // calls.
            return decoder.decodeStructure(descriptor) {
                // For indices 0 to 5 the value alone cannot tell an absent key from an explicit
                // null, which is why the has flags below exist.
                var amountInflowPeriod: Double? = null
                var valueInflowFiatPeriod: Double? = null
                var amountOutflowPeriod: Double? = null
                var valueOutflowFiatPeriod: Double? = null
                var averagePricePeriod: Double? = null
                var uniqTxsNumberPeriod: Int? = null
                // contract_address and chain_id can never be null once read, so null here marks a
                // key not yet seen.
                var contractAddress: String? = null
                var chainId: Int? = null
                // Nullable fields are still required, so their presence is tracked separately
                var hasAmountInflowPeriod = false
                var hasValueInflowFiatPeriod = false
                var hasAmountOutflowPeriod = false
                var hasValueOutflowFiatPeriod = false
                var hasAveragePricePeriod = false
                var hasUniqTxsNumberPeriod = false

                // Sequential path: the decoder promises every element in index order. Nullable
                // elements use decodeNullableSerializableElement, and non-null ones use the
                // primitive element readers.
                if (decodeSequentially()) {
                    amountInflowPeriod = decodeNullableSerializableElement(descriptor, 0, Double.serializer())
                    valueInflowFiatPeriod = decodeNullableSerializableElement(descriptor, 1, Double.serializer())
                    amountOutflowPeriod = decodeNullableSerializableElement(descriptor, 2, Double.serializer())
                    valueOutflowFiatPeriod = decodeNullableSerializableElement(descriptor, 3, Double.serializer())
                    averagePricePeriod = decodeNullableSerializableElement(descriptor, 4, Double.serializer())
                    uniqTxsNumberPeriod = decodeNullableSerializableElement(descriptor, 5, Int.serializer())
                    contractAddress = decodeStringElement(descriptor, 6)
                    chainId = decodeIntElement(descriptor, 7)
                    // Every element was read above, so all presence flags are set; without this,
                    // the final checks would throw for fully supplied data.
                    hasAmountInflowPeriod = true
                    hasValueInflowFiatPeriod = true
                    hasAmountOutflowPeriod = true
                    hasValueOutflowFiatPeriod = true
                    hasAveragePricePeriod = true
                    hasUniqTxsNumberPeriod = true
                } else {
                    // Keyed path: elements arrive in any order, and each case records its value
                    // and presence. An index seen twice replaces the earlier value.
                    loop@ while (true) {
                        when (val index = decodeElementIndex(descriptor)) {
                            CompositeDecoder.DECODE_DONE -> break@loop // Input is over
                            0 -> {
                                // The current value is passed as the previous one, but with a
                                // primitive serializer the newly decoded value, even null, is what
                                // gets stored.
                                amountInflowPeriod = decodeNullableSerializableElement(
                                    descriptor, index, Double.serializer(), amountInflowPeriod
                                )
                                // Set even when the decoded value is null. For example,
                                // "amount_inflow_period": null yields a null field, while omitting
                                // the key throws.
                                hasAmountInflowPeriod = true
                            }

                            1 -> {
                                valueInflowFiatPeriod = decodeNullableSerializableElement(
                                    descriptor, index, Double.serializer(), valueInflowFiatPeriod
                                )
                                hasValueInflowFiatPeriod = true
                            }

                            2 -> {
                                amountOutflowPeriod = decodeNullableSerializableElement(
                                    descriptor, index, Double.serializer(), amountOutflowPeriod
                                )
                                hasAmountOutflowPeriod = true
                            }

                            3 -> {
                                valueOutflowFiatPeriod = decodeNullableSerializableElement(
                                    descriptor, index, Double.serializer(), valueOutflowFiatPeriod
                                )
                                hasValueOutflowFiatPeriod = true
                            }

                            4 -> {
                                averagePricePeriod = decodeNullableSerializableElement(
                                    descriptor, index, Double.serializer(), averagePricePeriod
                                )
                                hasAveragePricePeriod = true
                            }

                            5 -> {
                                uniqTxsNumberPeriod = decodeNullableSerializableElement(
                                    descriptor, index, Int.serializer(), uniqTxsNumberPeriod
                                )
                                hasUniqTxsNumberPeriod = true
                            }

                            // No presence flag here: decodeStringElement returns a non-null
                            // String, so a non-null local already proves the key was read.
                            6 -> contractAddress = decodeStringElement(descriptor, index)
                            // chain_id uses the same null-sentinel check as contract_address; a
                            // repeated index keeps the last Int read.
                            7 -> chainId = decodeIntElement(descriptor, index)
                            else -> throw SerializationException("An unknown field for index $index")
                        }
                    }
                }

                // Example: input with every key except uniq_txs_number_period leaves
                // hasUniqTxsNumberPeriod false and throws MissingFieldException for that key. A
                // null value under that key would be accepted.
                TokenOverviewBalanceResponse(
                    amountInflowPeriod = if (hasAmountInflowPeriod) amountInflowPeriod
                    else throw MissingFieldException("amount_inflow_period", descriptor.serialName),
                    valueInflowFiatPeriod = if (hasValueInflowFiatPeriod) valueInflowFiatPeriod
                    else throw MissingFieldException("value_inflow_fiat_period", descriptor.serialName),
                    amountOutflowPeriod = if (hasAmountOutflowPeriod) amountOutflowPeriod
                    else throw MissingFieldException("amount_outflow_period", descriptor.serialName),
                    valueOutflowFiatPeriod = if (hasValueOutflowFiatPeriod) valueOutflowFiatPeriod
                    else throw MissingFieldException("value_outflow_fiat_period", descriptor.serialName),
                    averagePricePeriod = if (hasAveragePricePeriod) averagePricePeriod
                    else throw MissingFieldException("average_price_period", descriptor.serialName),
                    uniqTxsNumberPeriod = if (hasUniqTxsNumberPeriod) uniqTxsNumberPeriod
                    else throw MissingFieldException("uniq_txs_number_period", descriptor.serialName),
                    contractAddress = contractAddress
                        ?: throw MissingFieldException("contract_address", descriptor.serialName),
                    chainId = chainId
                        ?: throw MissingFieldException("chain_id", descriptor.serialName),
                )
            }
        }

        /**
         * Mirrors deserialize index for index. Nullable fields go through
         * encodeNullableSerializableElement with the matching primitive serializer, and the last
         * two go through primitive encoders.
         */
        override fun serialize(encoder: Encoder, value: TokenOverviewBalanceResponse) {
            encoder.encodeStructure(descriptor) {
                // A null value is handed to the encoder as null rather than dropped here; how it
                // appears in the output is up to the format.
                encodeNullableSerializableElement(descriptor, 0, Double.serializer(), value.amountInflowPeriod)
                encodeNullableSerializableElement(descriptor, 1, Double.serializer(), value.valueInflowFiatPeriod)
                encodeNullableSerializableElement(descriptor, 2, Double.serializer(), value.amountOutflowPeriod)
                encodeNullableSerializableElement(descriptor, 3, Double.serializer(), value.valueOutflowFiatPeriod)
                encodeNullableSerializableElement(descriptor, 4, Double.serializer(), value.averagePricePeriod)
                encodeNullableSerializableElement(descriptor, 5, Int.serializer(), value.uniqTxsNumberPeriod)
                encodeStringElement(descriptor, 6, value.contractAddress)
                encodeIntElement(descriptor, 7, value.chainId)
            }
        }
    }
}
