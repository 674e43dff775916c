/*
 * Wraps an Android color int so kotlinx.serialization stores it as one string. The companion
 * object is the serializer named in the annotation: serialize writes the string returned by
 * SeedBackupUriMapper.c for the int, and deserialize turns the string it reads back into an int
 * with Color.parseColor.
 */
package app.layout

import android.graphics.Color
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = ColorValue.ColorSerializer::class)
data class ColorValue(val color: Int) {

    override fun toString(): String = "ColorWrapper(color=$color)"

    companion object ColorSerializer : KSerializer<ColorValue> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
            "ColorWrapper",
            PrimitiveKind.STRING,
        )

        override fun serialize(encoder: Encoder, value: ColorValue) {
            encoder.encodeString(androidx.lifecycle.SeedBackupUriMapper.c(value.color))
        }

        override fun deserialize(decoder: Decoder): ColorValue {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so bad
            // input fails decoding instead of yielding a color.
            return ColorValue(Color.parseColor(decoder.decodeString()))
        }
    }
}
