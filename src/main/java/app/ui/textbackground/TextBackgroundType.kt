/*
 * Lists the text background styles with the strings they are saved as, and reads and writes them
 * through its own string serializer. Decoding maps each known string to its entry and any other
 * string to null. Encoding writes the entry's string, or "none" for null, which decodes back to
 * null.
 */
package app.ui.textbackground

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = TextBackgroundType.Serializer::class)
 enum class TextBackgroundType(val value: String) {
    SHARP(value = "sharp"),
    SOFT(value = "soft"),
    ROUND(value = "round"),
    RETRO(value = "retro");

    companion object {
        /**
         * Shared by the serializer as a string primitive, so each value is written as a bare
         * string.
         */
        val descriptor = PrimitiveSerialDescriptor("PeltedorTextBackgroundType", PrimitiveKind.STRING)
        val serializer = Serializer()
    }

     class Serializer : KSerializer<TextBackgroundType?> {
        override fun deserialize(decoder: Decoder): TextBackgroundType? {
            return when (decoder.decodeString()) {
                "sharp" -> SHARP
                "soft" -> SOFT
                "round" -> ROUND
                "retro" -> RETRO
                else -> null
            }
        }

        override val descriptor: SerialDescriptor
            get() = TextBackgroundType.descriptor

        override fun serialize(encoder: Encoder, value: TextBackgroundType?) {
            encoder.encodeString(value?.value ?: "none")
        }
    }
}
