/*
 * Base for the stroke drawables: holds one antialiased paint, white by default, that strokes with
 * round caps at 2 dp. Alpha and color filter changes go to that paint and trigger a redraw.
 */
package app.drawable

import android.content.Context
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import app.common.ext.dpToPx

abstract class StrokeDrawable(context: Context) : Drawable() {

    /**
     * Subclasses draw with this paint and inset by half of strokeWidth so that the stroke stays
     * within the bounds.
     */
    protected val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.STROKE
        strokeWidth = context.dpToPx(2f)
    }

    /**
     * Translucent is reported whatever the paint's color or alpha.
     */
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) {
        strokePaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        strokePaint.colorFilter = colorFilter
        invalidateSelf()
    }
}
