/*
 * Draws a square tile filled with a colour and the first character of a text centred on it. Both
 * colours come from that text, so the same text always gives the same pair.
 */
package app.web3.bookmark

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import app.common.ext.getContrastStyle
import app.common.ext.spToPx

class LetterDrawable(context: Context, private val text: String) : Drawable() {
    private val textPaint: Paint
    private val backgroundPaint: Paint

    init {
        // The fixed suffix is appended to make the key passed to getContrastStyle longer; the
        // pair's height is used as the text colour and its width as the background colour.
        val colors = context.getContrastStyle(text + "We need some length to get a color pair")
        textPaint = Paint().apply {
            isAntiAlias = true
            color = colors.height // Text color
            textSize = context.spToPx(16f)
            textAlign = Paint.Align.CENTER
        }
        backgroundPaint = Paint().apply {
            isAntiAlias = true
            color = colors.width // Background color
        }
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        // Draw background
        canvas.drawRect(bounds, backgroundPaint)
        // Draw text
        val xPos = bounds.centerX()
        // Ascent is negative and descent positive, so subtracting their average moves the baseline
        // down until the glyphs are centred; for example, ascent -12 and descent 4 put the
        // baseline 4 px below centerY.
        val yPos = ((bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2)).toFloat()
        // An empty text draws an empty string, which leaves only the background visible.
        canvas.drawText(text.firstOrNull()?.toString().orEmpty(), xPos.toFloat(), yPos, textPaint)
    }

    /**
     * Only the letter takes the alpha; the background paint keeps its full colour.
     */
    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        textPaint.colorFilter = colorFilter
    }

    /**
     * Reported as translucent whatever colours were chosen.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
