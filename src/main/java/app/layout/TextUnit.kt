/*
 * Converts TextUnit to and from a string with kotlinx.serialization, using each constant's label
 * as its encoded form. The serializer takes its descriptor from the companion, which declares a
 * primitive string kind.
 */
package app.layout

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = TextUnit.Serializer::class)
enum class TextUnit(val label: String) {
    Box("box"),
    Line("line"),
    Word("word"),
    Letter("letter");

    class Serializer : KSerializer<TextUnit> {
        override fun deserialize(decoder: Decoder): TextUnit {
            // Only "word", "line" and "letter" match directly. "box" and any other string, for
            // example "char", fall back to Box, so decoding never throws on the value.
            return when (decoder.decodeString()) {
                "word" -> Word
                "line" -> Line
                "letter" -> Letter
                else -> Box
            }
        }

        override val descriptor: SerialDescriptor
            get() = Companion.descriptor

        override fun serialize(encoder: Encoder, value: TextUnit) {
            encoder.encodeString(value.label)
        }

    }

    companion object {
        private val serializer = Serializer()
        private val descriptor = PrimitiveSerialDescriptor("AnimatedBy", PrimitiveKind.STRING)
    }
}
