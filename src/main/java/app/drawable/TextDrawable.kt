/*
 * Draws one fixed text centred in the drawable's bounds with a single TextPaint; the text is
 * measured once in init, and that box gives both the intrinsic size and the vertical offset used
 * by draw.
 */
package app.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import app.common.ext.getTypeface
import app.common.ext.resolveThemeColor
import theme.ThemeAware
import app.util4.FontWeight

class TextDrawable(
    private val context: Context,
    private val text: CharSequence,
    size: Float? = null,
    private var color: Int? = null,
    fontType: FontWeight = FontWeight.REGULAR
) : Drawable(), ThemeAware {

    private val textBounds = Rect()
    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG or Paint.SUBPIXEL_TEXT_FLAG)

    init {
        updateColors(0f)
        paint.apply {
            textAlign = Paint.Align.CENTER
            typeface = context.getTypeface(fontType)
            textSize = size ?: paint.textSize
            // Must follow the typeface and size settings, or the measured box would reflect the
            // paint's defaults.
            getTextBounds(text.toString(), 0, text.length, textBounds)
        }
        invalidateSelf()
    }


    override fun updateColors(fraction: Float) {
        // Only acts at fraction 0 with a colour given; any other call leaves the paint's colour
        // unchanged.
        if (fraction == 0f && color != null) {
            paint.color = context.resolveThemeColor(color!!)
            invalidateSelf()
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.drawText(
            text,
            0,
            text.length,
            bounds.exactCenterX(),
            bounds.centerY() - textBounds.exactCenterY(),
            paint
        )
    }

    override fun getIntrinsicHeight(): Int {
        return textBounds.height()
    }

    override fun getIntrinsicWidth(): Int {
        return textBounds.width()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }
}
