/*
 * An indeterminate spinner that animates itself: each draw advances the clock, rotates the arc and
 * grows or shrinks its sweep, then invalidates to request the next frame. Phases of 700 ms
 * alternate between growing and shrinking, while the rotation takes 2 s per full turn.
 */
package app.drawable

import android.content.Context
import android.graphics.Canvas
import android.os.SystemClock
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R

class SpinnerDrawable(context: Context) : StrokeDrawable(context) {
    /**
     * -1 reports no intrinsic size, so the spinner takes whatever bounds it is given.
     */
    private val intrinsicSize = -1

    private val animationIterationDuration = 700L
    private val accelerateInterpolator = AccelerateInterpolator()
    private val decelerateInterpolator = DecelerateInterpolator()

    private var rotation = 0f
    private var elapsedTime = 0L
    private var lastFrameTime = 0L
    private var growing = false
    private var minSweepAngle = 4f
    private var sweepAngle = 0f

    init {
        strokePaint.color = context.resolveThemeColor(R.attr.static_brand)
    }

    override fun getIntrinsicHeight(): Int = intrinsicSize

    override fun getIntrinsicWidth(): Int = intrinsicSize

    override fun draw(canvas: Canvas) {
        val newTime = SystemClock.elapsedRealtime()
        // The step is capped at 16 ms, so a long pause, or the first frame when lastFrameTime is
        // 0, advances at most one frame's worth of time.
        val step = (newTime - lastFrameTime).coerceAtMost(16)
        elapsedTime += step

        if (elapsedTime >= animationIterationDuration) {
            elapsedTime = animationIterationDuration
        }

        val rotationDuration = 2000L
        rotation += 360f * step / rotationDuration
        // Whole turns are subtracted, so a rotation of 370 becomes 10.
        rotation -= (rotation / 360).toInt() * 360

        lastFrameTime = newTime

        val fraction = elapsedTime / animationIterationDuration.toFloat()
        val maxAngle = 270
        val dAngle = 266

        // Growing goes from 4 to 270 degrees. Shrinking goes from -266 to -4: 4 + (1 - f) * -270,
        // where a negative sweep draws counterclockwise from the start angle.
        sweepAngle = if (growing) {
            minSweepAngle + dAngle * accelerateInterpolator.getInterpolation(fraction)
        } else {
            minSweepAngle + (1f - decelerateInterpolator.getInterpolation(fraction)) * -maxAngle
        }

        if (elapsedTime == animationIterationDuration) {
            if (growing) {
                // After growing, the arc covers rotation to rotation + 270. Moving the start by
                // 270 and sweeping -266 covers nearly the same span, so the leading end stays put
                // while the tail starts to shrink.
                rotation += maxAngle.toFloat()
                sweepAngle = minSweepAngle - maxAngle
            }

            growing = !growing
            elapsedTime = 0
        }

        val radius = strokePaint.strokeWidth * 0.5f
        canvas.drawArc(
            bounds.left + radius,
            bounds.top + radius,
            bounds.right - radius,
            bounds.bottom - radius,
            rotation,
            sweepAngle,
            false,
            strokePaint,
        )

        // Invalidating from draw keeps the animation running for as long as the drawable is drawn.
        invalidateSelf()
    }
}
