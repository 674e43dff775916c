/*
 * Converts FitMode values to and from plain strings, with the companion object serving as a
 * serializer over the nullable type so that absent or unrecognised modes become null rather than
 * errors.
 */
package app.layout

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = FitMode.FitModeSerializer::class)
enum class FitMode(val value: String)  {

    Fit("fit"),
    Fill("fill");

    companion object FitModeSerializer: KSerializer<FitMode?> {

        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Sizing", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: FitMode?) {
            // A null mode is written as a zero-length string, which deserialize maps back to null
            // because it matches neither case.
            encoder.encodeString(value?.value ?: "")
        }

        // Unknown values decode to null
        override fun deserialize(decoder: Decoder): FitMode? {
            val value = decoder.decodeString()
            // Matching is case-sensitive, so "Fit" or "FILL" decode to null, just like unknown
            // text.
            return when(value){
                "fit" -> Fit
                "fill" -> Fill
                else -> null
            }
        }
    }
}
