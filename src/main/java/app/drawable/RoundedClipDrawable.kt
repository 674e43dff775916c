/*
 * Draws another drawable clipped to a rounded rectangle built from the current bounds and radius,
 * and forwards size, opacity, alpha and color filter to it. The clip only applies after bounds
 * have been set through one of the setBounds overloads.
 */
package app.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable

class RoundedClipDrawable(
    private val drawable: Drawable,
) : Drawable() {

    private val clipPath = Path()
    /**
     * This flag keeps the clip off until some setBounds call has run.
     */
    private var boundsSet = false
    var radius = 0f

    override fun draw(canvas: Canvas) {
        // The path is rebuilt on every draw, so setting the radius back to 0 removes the clip.
        clipPath.reset()
        if (boundsSet && radius > 0f) {
            clipPath.addRoundRect(
                bounds.left.toFloat(),
                bounds.top.toFloat(),
                bounds.right.toFloat(),
                bounds.bottom.toFloat(),
                radius,
                radius,
                Path.Direction.CW,
            )
        }

        if (clipPath.isEmpty) {
            // Without a clip, the child draws with whatever bounds it already holds.
            drawable.draw(canvas)
        } else {
            // The child's bounds are reset to match the clip rectangle before drawing.
            drawable.bounds = bounds
            // restoreToCount in finally removes the clip even if the child's draw throws.
            val saveCount = canvas.save()
            canvas.clipPath(clipPath)
            try {
                drawable.draw(canvas)
            } finally {
                canvas.restoreToCount(saveCount)
            }
        }
    }

    override fun getIntrinsicHeight(): Int = drawable.intrinsicHeight

    override fun getIntrinsicWidth(): Int = drawable.intrinsicWidth

    override fun getMinimumHeight(): Int = drawable.minimumHeight

    override fun getMinimumWidth(): Int = drawable.minimumWidth

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = drawable.opacity

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun setBounds(bounds: Rect) {
        super.setBounds(bounds)
        // The child gets exactly the same bounds, with no inset.
        drawable.bounds = bounds
        boundsSet = true
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        drawable.setBounds(left, top, right, bottom)
        boundsSet = true
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }
}
