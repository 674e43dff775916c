/*
 * Serializes a nine-cell grid placement as a snake_case string, with a companion serializer that
 * handles nullable values. An unset position round-trips as an empty string, and any unrecognized
 * text reads as null instead of failing.
 */
package app.layout

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = Position.PositionSerializer::class)
enum class Position(val wireName: String) {
    TopLeft("top_left"),
    TopCenter("top_center"),
    TopRight("top_right"),
    Left("left"),
    Center("center"),
    Right("right"),
    BottomLeft("bottom_left"),
    BottomCenter("bottom_center"),
    BottomRight("bottom_right");

    /**
     * Typed as KSerializer<Position?> rather than the non-null type, which lets serialize accept
     * null and deserialize return it.
     */
    companion object PositionSerializer : KSerializer<Position?> {
        override val descriptor = PrimitiveSerialDescriptor("Position", PrimitiveKind.STRING)

        // Unknown wire names decode to null.
        override fun deserialize(decoder: Decoder): Position? = when (decoder.decodeString()) {
            "top_left" -> TopLeft
            "top_center" -> TopCenter
            "top_right" -> TopRight
            "left" -> Left
            "center" -> Center
            "right" -> Right
            "bottom_left" -> BottomLeft
            "bottom_center" -> BottomCenter
            "bottom_right" -> BottomRight
            else -> null
        }

        /**
         * A null value writes an empty string, which deserialize maps back to null.
         */
        override fun serialize(encoder: Encoder, value: Position?) {
            encoder.encodeString(value?.wireName ?: "")
        }
    }
}
