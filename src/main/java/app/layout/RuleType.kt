/*
 * Converts RuleType to and from a single string with kotlinx.serialization: serialize writes the
 * constant's label, and deserialize reads a string back into the enum. The serializer takes its
 * descriptor from the companion, so it reports a primitive string kind.
 */
package app.layout

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = RuleType.Serializer::class)
enum class RuleType {
    SELECT;

    val label: String
        get() = when (this) {
            SELECT -> "select"
        }

    class Serializer : KSerializer<RuleType> {

        override fun deserialize(decoder: Decoder): RuleType {
            val type = decoder.decodeString()
            // Every string decodes to SELECT, including an unknown or empty one, so reading never
            // fails on the value itself.
            return when (type) {
                "select" -> SELECT
                else -> SELECT
            }
        }

        override val descriptor: SerialDescriptor
            get() = Companion.descriptor


        /**
         * Writes the label, so SELECT is written as "select" and reads back as SELECT.
         */
        override fun serialize(encoder: Encoder, value: RuleType) {
            encoder.encodeString(value.label)
        }

    }

    companion object {
        private val serializer = Serializer()
        private val descriptor = PrimitiveSerialDescriptor("RuleType", PrimitiveKind.STRING)
    }
}
