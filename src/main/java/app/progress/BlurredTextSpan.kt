/*
 * Draws a span of text as a blurred bitmap instead of glyphs. getSize reports the span's measured
 * width and sets the line's ascent and descent from the paint. draw renders the text into an
 * offscreen bitmap, blurs it and caches it, and rebuilds it only when the text or range differs
 * from the previous draw. Blank text clears the cache and draws nothing.
 */
package app.progress

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.style.ReplacementSpan
import io.lanrerex.android.core.graphics.GraphicsUtils
import kotlin.math.ceil
import kotlin.math.roundToInt

class BlurredTextSpan : ReplacementSpan() {
    private var blurredBitmap: Bitmap? = null
    private val textBounds = Rect()

    private var lastText: CharSequence? = null
    /**
     * Defaults to 0..0, and lastText starts as null, so the first draw with non-blank text always
     * builds the bitmap.
     */
    private var lastRange = TextRange()

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        fmi?.run {
            ascent = ceil(paint.ascent()).toInt()
            descent = ceil(paint.descent()).toInt()
            top = 0
            bottom = 0
        }
        return if (!text.isNullOrBlank()) {
            paint.getTextBounds(text.toString(), start, end, textBounds)
            // This is the width of the glyphs' tight bounding box, not their advance width.
            textBounds.width()
        } else {
            blurredBitmap = null
            0
        }
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        if (!text.isNullOrBlank()) {
            if (lastText != text || lastRange.start != start || lastRange.end != end) {
                // Measure the text and blur it.
                paint.getTextBounds(text.toString(), start, end, textBounds)
                // Example: ascent -20 and descent 6 give height 26. The baseline 13 - 0.5 * (-14)
                // = 20 then puts the ascent at the bitmap's top and the descent at its bottom.
                val height = (paint.fontMetrics.descent - paint.fontMetrics.ascent).roundToInt()
                // Create bitmap.
                val bitmap = Bitmap.createBitmap(textBounds.width(), height, Bitmap.Config.ARGB_8888)
                val c = Canvas(bitmap)
                c.drawText(
                    text, start, end, 0f,
                    height * 0.5f - 0.5f * (paint.ascent() + paint.descent()), paint
                )
                // Detaches the bitmap from the temporary canvas before the bitmap is blurred and
                // kept.
                c.setBitmap(null)
                // Blur the bitmap in place.
                GraphicsUtils.blurPixels(bitmap, height / 4, true)
                blurredBitmap = bitmap
            }
        } else {
            blurredBitmap = null
        }
        // Updates caches.
        lastText = text
        lastRange = TextRange(start, end)
        // Draws the blurred text, vertically centered
        blurredBitmap?.let { bitmap ->
            canvas.drawBitmap(bitmap, x, (bottom - top - bitmap.height) * 0.5f + top, null)
        }
    }

    private data class TextRange(
        val start: Int = 0,
        val end: Int = 0
    )
}
