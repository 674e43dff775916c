/*
 * Encodes the enum as a bare string using each constant's wireName, with the companion object
 * acting as its serializer, so every field of this type is written as plain text rather than as a
 * structured value.
 */
package app.layout

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = AnimationDirection.AnimationDirectionSerializer::class)
enum class AnimationDirection(val wireName: String) {
    Ascending("asc"),
    Descending("desc");

    companion object AnimationDirectionSerializer : KSerializer<AnimationDirection> {
        override val descriptor = PrimitiveSerialDescriptor("AnimationDirection", PrimitiveKind.STRING)

        // Anything other than "asc" decodes to Descending.
        override fun deserialize(decoder: Decoder): AnimationDirection =
            if (decoder.decodeString() == "asc") Ascending else Descending

        override fun serialize(encoder: Encoder, value: AnimationDirection) {
            // Each wire name reads back as its own constant, so encoding and then decoding returns
            // the same value.
            encoder.encodeString(value.wireName)
        }
    }
}
