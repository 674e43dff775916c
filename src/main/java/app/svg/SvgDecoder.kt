package app.svg

import android.content.Context
import db.g_2
import fa.i_2
import fa.k_2
import ha.w_2
import java.io.IOException
import java.io.InputStream

/**
 * Decodes an SVG stream into a SizedSvg that carries per-axis scale factors for later rasterising.
 */
class SvgDecoder(private val context: Context) : k_2<InputStream, SizedSvg> {

    /**
     * Accepts every stream; parse failures surface later as IOException.
     */
    override fun a(source: InputStream, options: i_2): Boolean = true

    override fun b(
            source: InputStream,
            width: Int,
            height: Int,
            options: i_2
    ): w_2<SizedSvg> {
        try {
            val svg = g_2.c(source)
            val widthScale: Float
            val heightScale: Float

            // Int.MIN_VALUE asks for the original size
            if (width == Int.MIN_VALUE) {
                widthScale = context.resources.displayMetrics.density
            } else {
                widthScale = 1.0f
                val root = svg.a ?: throw IllegalArgumentException("SVG document is empty")
                root.r = g_2.o_2(width.toFloat())
            }
            if (height == Int.MIN_VALUE) {
                heightScale = context.resources.displayMetrics.density
            } else {
                heightScale = 1.0f
                val root = svg.a ?: throw IllegalArgumentException("SVG document is empty")
                root.s = g_2.o_2(height.toFloat())
            }

            return na.k_2(SizedSvg(svg, widthScale, heightScale))
        } catch (e: db.i_2) {
            throw IOException("Cannot load SVG from stream", e)
        }
    }
}
