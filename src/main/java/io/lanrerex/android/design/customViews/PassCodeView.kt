/*
 * Draws a row of circular passcode dots, with the first few filled, and animates each dot as it
 * fills or clears. setFilledDotsCount writes a signed timestamp for every dot whose state changes.
 * onDraw turns that timestamp into a 0 to 1 progress over ANIMATION_DURATION and draws a filled
 * circle growing or shrinking over the outline. It keeps invalidating itself until no dot is still
 * animating. onMeasure sizes the view from the dot count, radius, spacing and padding.
 */
package io.lanrerex.android.design.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.ColorInt
import app.common.ext.dpToPx
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

class PassCodeView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val interpolator = AccelerateDecelerateInterpolator()
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotRadius = context.dpToPx(8f)
    private val dotSpacing = context.dpToPx(16f)
    private var dotsCount: Int = 4
    private var filledDotsCount: Int = 0
    // time each dot last changed: positive when it was filled, negative when it was cleared
    private var dotTimestamps: LongArray = LongArray(4) { 0 }

    init {
        strokePaint.apply {
            color = context.resolveThemeColor(R.attr.static_brand)
            style = Paint.Style.STROKE
            strokeWidth = context.dpToPx(1.5f)
        }
        fillPaint.apply {
            color = context.resolveThemeColor(R.attr.static_brand)
            style = Paint.Style.FILL
        }
    }

    fun setFilledDotsCount(count: Int) {
        val currentTime = SystemClock.elapsedRealtime()
        when {
            count > filledDotsCount -> {
                // Going from 1 to 3 filled stamps indices 1 and 2 with the current time, which
                // starts their fill animation.
                for (i in filledDotsCount until min(count, dotTimestamps.size)) {
                    dotTimestamps[min(i, dotsCount - 1)] = currentTime
                }
            }
            // This is the same test as count < filledDotsCount, so an equal count leaves every
            // timestamp unchanged.
            count <= filledDotsCount - 1 -> {
                // Walks down from the last filled dot, so going from 3 to 1 stamps indices 2 and 1
                // with the negated time.
                var i = filledDotsCount - 1
                while (i >= count) {
                    dotTimestamps[min(i, dotsCount - 1)] = -currentTime
                    i--
                }
            }
        }
        // Clamped so the filled count never exceeds the number of drawn dots.
        filledDotsCount = min(count, dotsCount)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var shouldInvalidate = false

        for (i in 0 until dotsCount) {
            // A timestamp of 0 gives a progress far above 1, so an untouched dot is neither
            // animating nor filled. Example: 100 ms after a change, progress is 100/200 = 0.5.
            var animationProgress: Float = (SystemClock.elapsedRealtime() - abs(dotTimestamps[i])).toFloat() / ANIMATION_DURATION
            val isAnimating = animationProgress < 1f
            val isFilled = (dotTimestamps[i] > 0) && (!isAnimating)
            val centerX = paddingLeft + dotRadius + (dotRadius * 2 + dotSpacing) * i
            val centerY = paddingTop + dotRadius
            val paint = if (isFilled) fillPaint else strokePaint

            // The outline radius shrinks by half the stroke width so the stroke stays inside
            // dotRadius, the same size as a filled dot.
            canvas.drawCircle(centerX, centerY, dotRadius - if (isFilled) 0f else (strokePaint.strokeWidth * 0.5f), paint)

            if (isAnimating) {
                // For a cleared dot, progress is reversed, so 0.5 becomes 0.5 and 0.2 becomes 0.8,
                // and the overlay shrinks and fades instead of growing.
                if (dotTimestamps[i] <= 0) {
                    animationProgress = 1.0f - animationProgress
                }
                // fillPaint is shared with the fully filled dots drawn later in the loop, so its
                // alpha is restored after the overlay. Example: progress 0.5 gives alpha 128.
                val previousAlpha = fillPaint.alpha
                fillPaint.alpha = (255 * animationProgress).roundToInt()
                canvas.drawCircle(centerX, centerY, interpolator.getInterpolation(animationProgress) * dotRadius, fillPaint)
                fillPaint.alpha = previousAlpha
            }

            shouldInvalidate = shouldInvalidate || isAnimating
        }

        if (shouldInvalidate) {
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: 4 dots with 8dp radius and 16dp spacing give 16*3 + 16*4 = 112dp plus
        // horizontal padding. The measure specs passed in are not consulted.
        val width = paddingLeft + (dotSpacing * (dotsCount - 1) + dotRadius * 2 * dotsCount) + paddingRight
        val height = paddingTop + (dotRadius * 2) + paddingBottom

        setMeasuredDimension(width.roundToInt(), height.roundToInt())
    }

    fun setColor(@ColorInt color: Int) {
        strokePaint.color = color
        fillPaint.color = color
        invalidate()
    }

    fun setDotsCount(count: Int) {
        if (dotsCount == count) {
            return
        }

        dotsCount = count
        // A new array drops all pending animations and starts every dot as unfilled and idle.
        dotTimestamps = LongArray(count) { 0 }

        requestLayout()
        invalidate()
    }

    private companion object {
        const val ANIMATION_DURATION: Long = 200
    }
}
