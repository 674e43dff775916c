package app.layout

import android.graphics.Color

@cb0.n_2(with = ColorValue.ColorSerializer::class)
data class ColorValue(val color: Int) {

    override fun toString(): String = "ColorWrapper(color=$color)"

    companion object ColorSerializer : cb0.d_2<ColorValue> {
        override val descriptor: eb0.e_2 = eb0.j_2.a(
            "ColorWrapper",
            eb0.d_2.i_2.a,
        )

        override fun serialize(encoder: fb0.f_2, value: ColorValue) {
            encoder.E(androidx.lifecycle.l_2.c(value.color))
        }

        override fun deserialize(decoder: fb0.e_2): ColorValue {
            // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB". Strings it cannot
            // parse throw IllegalArgumentException.
            return ColorValue(Color.parseColor(decoder.z()))
        }
    }
}
