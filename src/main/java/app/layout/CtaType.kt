/*
 * Maps CtaType's two constants to lowercase strings for kotlinx.serialization, with the enum's own
 * companion object acting as its serializer. Encoding writes each constant's value field, and
 * decoding reads a string and picks a constant, falling back to Sheet.
 */
package app.layout

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = CtaType.CtaTypeSerializer::class)
enum class CtaType(val value: String) {

    CTA("cta"),
    Sheet("sheet");

    companion object CtaTypeSerializer: KSerializer<CtaType> {

        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("CTAType", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: CtaType) {
            // Writes the value field, so CTA is encoded as "cta" and Sheet as "sheet".
            encoder.encodeString(value.value)
        }

        // Any value other than "cta" is treated as a sheet
        override fun deserialize(decoder: Decoder): CtaType {
            val value = decoder.decodeString()
            // Matching is exact and case-sensitive, so "CTA" or any unknown text also yields Sheet
            // and decoding never fails on an unexpected value.
            return when(value){
                "cta" -> CTA
                else -> Sheet
            }
        }
    }
}
