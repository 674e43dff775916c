/*
 * Draws a round button: a white disc, then an animated gradient clipped to a smaller concentric
 * circle, under a ripple foreground. onSizeChanged sets the gradient's bounds and rebuilds the
 * clip path that onDraw relies on.
 */
package io.lanrerex.android.feature.receive.impl.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.withClip
import app.common.ext.getTintedDrawable
import io.lanrerex.android.R
import io.lanrerex.android.core.graphics.drawable.MotionGradientDrawable
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Animated color-changing circle button view
 */
class ColorsButton(context: Context, attrs: AttributeSet?)
    : View(context, attrs, 0) {

    private val paint: Paint
    private val gradientDrawable = MotionGradientDrawable()
    private val clipPath = Path()

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE

        // Animated gradient background, resumed if paused
        with (gradientDrawable) {
            // Resumes the drawable only if it is stopped, recording the current elapsed-realtime
            // clock as its last frame time.
            if (!animating) {
                animating = true
                lastFrameTime = SystemClock.elapsedRealtime()
                invalidateSelf()
            }
            // As callback, this view receives the drawable's invalidations; verifyDrawable must
            // accept the drawable for them to repaint the view.
            callback = this@ColorsButton
        }

        // Rippled foreground
        foreground = context.getTintedDrawable(R.drawable.bkg_ripple_oval, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // fill the background with white
        val width = width
        val height = height
        // Radius uses the smaller side, like the clip below, so a non-square view still gets a
        // circle that fits inside it.
        canvas.drawCircle(0.5f * width, 0.5f * height, 0.5f * min(width, height), paint)

        // draw the gradient animation
        canvas.withClip(clipPath) {
            // Clipped to clipPath, the gradient leaves a ring of the white disc visible around it.
            gradientDrawable.draw(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        if (w != oldw || h != oldh) {
            // Padding is 5% of the width, rounded: a 200x200 view gets 10, gradient bounds 10..190
            // and clip radius 100 - 10 = 90.
            val padding = (w * 0.05).roundToInt()
            gradientDrawable.setBounds(
                padding,
                padding,
                w - padding,
                h - padding
            )

            clipPath.also {
                it.reset()
                it.addCircle(
                    w * 0.5f,
                    h * 0.5f,
                    min(w, h) * 0.5f - padding,
                    Path.Direction.CW
                )
            }
        }
    }

    fun setColors(colors: IntArray) {
        gradientDrawable.setColors(colors)
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        // Other drawables, such as the ripple foreground, are left to the superclass check.
        return who == gradientDrawable || super.verifyDrawable(who)
    }
}
