/*
 * Parses an SVG stream with AndroidSVG for Glide and records, per axis, how the transcoder should
 * scale it. A requested size replaces the document's width or height and uses scale 1. An unset
 * size keeps the document's own size and uses the display density as scale, so on a density 2.0
 * screen a 24-wide document later becomes a 48-pixel-wide bitmap.
 */
package app.svg

import android.content.Context
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

class SvgDecoder(private val context: Context) : ResourceDecoder<InputStream, SizedSvg> {

    /**
     * Returns true for every stream, so any InputStream is handed to decode.
     */
    override fun handles(source: InputStream, options: Options): Boolean = true

    override fun decode(
            source: InputStream,
            width: Int,
            height: Int,
            options: Options
    ): Resource<SizedSvg> {
        try {
            val svg = SVG.getFromInputStream(source)
            val widthScale: Float
            val heightScale: Float

            // Int.MIN_VALUE asks for the original size
            if (width == Int.MIN_VALUE) {
                widthScale = context.resources.displayMetrics.density
            } else {
                widthScale = 1.0f
                svg.setDocumentWidth(width.toFloat())
            }
            if (height == Int.MIN_VALUE) {
                heightScale = context.resources.displayMetrics.density
            } else {
                heightScale = 1.0f
                svg.setDocumentHeight(height.toFloat())
            }

            return SimpleResource(SizedSvg(svg, widthScale, heightScale))
        } catch (e: SVGParseException) {
            // Parse failures are rethrown as IOException, the exception ResourceDecoder.decode
            // declares.
            throw IOException("Cannot load SVG from stream", e)
        }
    }
}
