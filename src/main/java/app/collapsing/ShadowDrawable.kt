/*
 * Draws the header background as a rectangle of the given height with its bottom corners rounded
 * by radius. Its alpha and color filter are set through the Drawable API on a single shared paint.
 */
package app.collapsing

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class ShadowDrawable : Drawable() {
    val paint = Paint().apply {
        isAntiAlias = true
        color = Color.TRANSPARENT
    }

    var radius: Float = 0F
    var height: Int = 0

    // @formatter:off
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    override fun setAlpha(alpha: Int) { paint.alpha = alpha }
    override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
    // @formatter:on

    override fun draw(canvas: Canvas) {
        // Squares filling both top corners cover the rounding there, so only the round rect's
        // bottom corners appear curved.
        canvas.drawRect(0F, 0F, radius, radius, paint)
        canvas.drawRect(
            bounds.width() - radius, 0F,
            bounds.width().toFloat(),
            radius,
            paint
        )
        canvas.drawRoundRect(
            0F,
            0F,
            bounds.width().toFloat(),
            height.toFloat(),
            radius,
            radius,
            paint
        )
    }
}
