/*
 * Draws a stroked arc whose start angle follows the drawable's level and whose length follows
 * progress, inset so that the round-capped stroke stays inside the bounds.
 */
package app.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import app.math.clamp

class ArcProgressDrawable(context: Context) : StrokeDrawable(context) {
    private val arcBounds = RectF()
    private val sweepScale = 2f
    var progress = 0f

    override fun draw(canvas: Canvas) {
        // Level runs from 0 to 10000, and sweepScale 2 makes the start angle turn twice around
        // from 12 o'clock; for example, level 2500 gives -90 + 0.25 * 360 * 2 = 90.
        val clockwiseAngle = -90f + (level / 10000f) * 360f * sweepScale
        // Progress 0.5 gives a 180 degree sweep before clamp(4f, 360f) is applied.
        val sweepAngle = (360f * progress).clamp(4f, 360f)

        canvas.drawArc(
            arcBounds,
            clockwiseAngle,
            sweepAngle,
            false,
            strokePaint,
        )
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // A stroke is centered on its path, so half the stroke width is taken off each edge.
        val radius = strokePaint.strokeWidth * 0.5f
        arcBounds.set(
            bounds.left + radius,
            bounds.top + radius,
            bounds.right - radius,
            bounds.bottom - radius,
        )
    }
}
