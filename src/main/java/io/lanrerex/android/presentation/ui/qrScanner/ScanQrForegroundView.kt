/*
 * Draws a dimmed overlay in the theme background colour, with a clear rounded hole at roundedRect
 * and white corner brackets around it, and lets the user drag the frame or resize it by its
 * corners. onSizeChanged centres a 240dp square and calls updateCorners, which recomputes bracket
 * geometry relative to the frame centre and can save the frame into animStartRect. onTouchEvent
 * changes roundedRect, then calls updateCorners(true) before invalidating, so onDraw reads
 * matching geometry. animateTo animates between the whole view's bounds and that saved frame, and
 * touches are ignored while it runs.
 */
package io.lanrerex.android.presentation.ui.qrScanner

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.RectEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.graphics.withSave
import androidx.core.graphics.ColorUtils
import app.common.ext.dpToPx
import app.common.ext.dpToPxInt
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import app.qrscanner.ForegroundAnimationUpdater

/**
 * Custom view for QR code scanning overlay.
 *
 * Draws dimmed background, transparent center area, decorative corner arcs,
 * and zoom/resize animations between fullscreen and QR frame sizes.
 */
@SuppressLint("ClickableViewAccessibility")
class ScanQrForegroundView(context: Context, attrs: AttributeSet) : View(context, attrs, 0) {

    companion object {
        /**
         * Zero means no bit set; the handle masks use 0b00001 for the frame body and 0b00010,
         * 0b00100, 0b01000, 0b10000 for the top-left, top-right, bottom-right and bottom-left
         * corners.
         */
        const val NO_HANDLE = 0
    }

    // Paints
    private val backgroundColor = context.resolveThemeColor(R.attr.bg_main)
    /**
     * Colour 0 has zero alpha, and DST_IN keeps the destination multiplied by source alpha, so a
     * shape drawn with this paint clears the dim already drawn there.
     */
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }
    val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = context.dpToPx(4f)
        style = Paint.Style.STROKE
    }

    // Dimensions
    private val cornerLength = context.dpToPx(24f)
    private val cornerRadius = context.dpToPx(1f) + cornerLength
    private val frameSize = context.dpToPxInt(240)
    private val cornerSpan = 2 * cornerLength
    private val armLength = context.dpToPx(24f)
    /**
     * Half-side of the square hit box around each corner, 48dp here; twice this value is also the
     * smallest width and height a corner drag can leave.
     */
    private val handleTouchRadius = cornerLength + armLength

    // Precomputed drawing coordinates (centered at origin)
    private var topY = 0f
    /**
     * Relative to the frame centre and describing only the two top corners; onDraw reuses them
     * rotated 180 degrees for the bottom ones.
     */
    private var leftX = 0f
    private var rightX = 0f
    private var topArmStartY = 0f
    private var topArmEndY = 0f
    private var topHorizontalStartX = 0f
    private var topHorizontalEndX = 0f
    private var rightHorizontalStartX = 0f
    private var rightHorizontalEndX = 0f
    private val leftArcRect = RectF()
    private val rightArcRect = RectF()
    
    // Multi-touch state
    private val startPoints = Array(2) { PointF(0f, 0f) }
    private val deltas = Array(2) { PointF(0f, 0f) }
    /**
     * Per-pointer grabbed handles for at most two pointers, set when a gesture starts or the
     * pointer count changes; activeHandles below is their union.
     */
    private val handleFlags = Array(2) { NO_HANDLE }
    private var lastPointerCount = 0
    private var activeHandles = NO_HANDLE

    val roundedRect = RectF()
    private val animStartRect = RectF()
    private var animator: ValueAnimator? = null
    /**
     * A RectEvaluator built with a reuse Rect returns that same instance from every evaluate call,
     * so callers must copy values they keep.
     */
    val rectEvaluator = RectEvaluator(Rect())
    private var animationDuration = 200L
    /**
     * On Android a cancelled animator also reports its end, so onEnd runs for cancelled runs too.
     */
    class AnimationEndListener(private val onEnd: (() -> Unit)?) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            onEnd?.invoke()
        }
    }
    init {
        // Renders into the view's own hardware layer, so the DST_IN mask clears only pixels this
        // view drew.
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    var animationDurationMs: Long
        get() = animationDuration
        set(value) {
            animationDuration = value
        }

    fun setAnimationDuration(duration: Long) {
        animationDuration = duration
    }

    /**
     * Start bounds are the full view and end bounds are animStartRect rounded to whole pixels; the
     * animated value runs 0 to 1 when fullscreen is true, 1 to 0 otherwise. With the default
     * 200ms, the fullscreen run takes 200ms decelerating and the other 100ms linearly.
     */
    fun animateTo(fullscreen: Boolean, onEnd: (() -> Unit)?) {
        val startRect = Rect(0, 0, width, height)
        val endRect = Rect(
            animStartRect.left.roundToInt(), animStartRect.top.roundToInt(),
            animStartRect.right.roundToInt(), animStartRect.bottom.roundToInt()
        )
        val targetAlpha = if (fullscreen) 1f else 0f
        val currentAlpha = if (fullscreen) 0f else 1f

        // Cancelling first keeps two updaters from competing, and it also fires the earlier run's
        // end callback.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(currentAlpha, targetAlpha).apply {
            addUpdateListener(ForegroundAnimationUpdater(this@ScanQrForegroundView, startRect, endRect))
            addListener(AnimationEndListener(onEnd))
            duration = if (fullscreen) animationDurationMs else animationDurationMs / 2
            interpolator = if (fullscreen) DecelerateInterpolator(2f) else LinearInterpolator()
            start()
        }
    }

    /**
     * Reads only roundedRect's size, since onDraw translates to its centre. For a 240px frame with
     * a 4px stroke: half stroke 2, topY and leftX -118, rightX 118, arms from -94 to -70 (94 to 70
     * on the right), arc boxes ending at -72.
     */
    fun updateCorners(store: Boolean) = with(roundedRect) {
        val centerX = width() / 2f
        val centerY = height() / 2f
        val strokeWidth = cornerPaint.strokeWidth / 2f

        // Top of the frame
        topY = -centerY + strokeWidth
        rightX = centerX - strokeWidth
        leftX = -centerX + strokeWidth

        // Vertical arms
        topArmStartY = topY + cornerLength
        topArmEndY = topArmStartY + armLength

        // Horizontal arms (symmetric)
        topHorizontalStartX = leftX + cornerLength
        topHorizontalEndX = topHorizontalStartX + armLength
        rightHorizontalStartX = rightX - cornerLength
        rightHorizontalEndX = rightHorizontalStartX - armLength

        // Arc bounding rects
        val rectY = -centerY + cornerSpan
        // Each arc box runs from the inset corner to cornerSpan in from the frame edge, and onDraw
        // sweeps 90 degrees from it.
        leftArcRect.set(leftX, topY, -centerX + cornerSpan, rectY)
        rightArcRect.set(centerX - cornerSpan, topY, rightX, rectY)

        if (store) {
            animStartRect.set(this)
        }
    }

    /**
     * Tests a square, not a circle; with a 48px radius and corner (100,100), the point (140,60)
     * hits and (150,100) misses.
     */
    private fun isWithinHandle(x: Float, y: Float, handleX: Float, handleY: Float): Boolean {
        val r = handleTouchRadius
        return x <= handleX + r && x >= handleX - r && y <= handleY + r && y >= handleY - r
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false on ACTION_DOWN means the view gets no further events for that gesture.
        if (animator?.isRunning == true) return false
        val count = min(event.pointerCount, startPoints.size)
        for (i in 0 until count) {
            deltas[i].x = event.getX(i) - startPoints[i].x
            deltas[i].y = event.getY(i) - startPoints[i].y
        }

        // Reset handles when a gesture starts or the pointer count changes
        if (event.actionMasked == MotionEvent.ACTION_DOWN ||
            lastPointerCount != event.pointerCount) {

            activeHandles = NO_HANDLE

            for (i in 0 until count) {
                handleFlags[i] = NO_HANDLE
                // Deltas above were measured against the previous event's pointer set, so they are
                // zeroed and this event moves nothing.
                deltas[i].set(0f, 0f)
                val x = event.getX(i)
                val y = event.getY(i)
                // Check which handle is under touch
                var handle = NO_HANDLE
                when {
                    // The first match wins. A corner is taken when nothing is held or the other
                    // pointer holds the diagonally opposite corner, e.g. top-left only alongside
                    // bottom-right, so two fingers resize by opposite corners.
                    isWithinHandle(x, y, roundedRect.left, roundedRect.top) &&
                            (activeHandles == NO_HANDLE || activeHandles == 0b01000) -> {
                        handle = 0b00010
                        handleFlags[i] = handleFlags[i] or handle
                        activeHandles = activeHandles or handle
                    }
                    isWithinHandle(x, y, roundedRect.right, roundedRect.top) &&
                            (activeHandles == NO_HANDLE || activeHandles == 0b10000) -> {
                        handle = 0b00100
                        handleFlags[i] = handleFlags[i] or handle
                        activeHandles = activeHandles or handle
                    }
                    isWithinHandle(x, y, roundedRect.right, roundedRect.bottom) &&
                            (activeHandles == NO_HANDLE || activeHandles == 0b00010) -> {
                        handle = 0b01000
                        handleFlags[i] = handleFlags[i] or handle
                        activeHandles = activeHandles or handle
                    }
                    isWithinHandle(x, y, roundedRect.left, roundedRect.bottom) &&
                            (activeHandles == NO_HANDLE || activeHandles == 0b00100) -> {
                        handle = 0b10000
                        handleFlags[i] = handleFlags[i] or handle
                        activeHandles = activeHandles or handle
                    }
                    // Corners are tested first and the body only when nothing is held, so a touch
                    // near a corner inside the frame resizes rather than moves.
                    roundedRect.contains(x, y) &&
                            activeHandles == NO_HANDLE -> {
                        handle = 0b00001
                        handleFlags[i] = handleFlags[i] or handle
                        activeHandles = activeHandles or handle
                    }
                }
            }
        }

        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                var updated = false
                for (i in 0 until count) {

                    // Whether each edge stays inside the view after applying the delta
                    val leftWithinBounds = 0f <= (roundedRect.left + deltas[i].x)
                    val rightWithinBounds = roundedRect.right + deltas[i].x <= width
                    val topWithinBounds = 0f <= (roundedRect.top + deltas[i].y)
                    val bottomWithinBounds = roundedRect.bottom + deltas[i].y <= height

                    // A single pointer on the body moves the frame; each axis moves only if both
                    // its edges stay inside the view, so the size never changes.
                    if (event.pointerCount == 1 && handleFlags[0] == 0b00001) {
                        if (leftWithinBounds && rightWithinBounds) {
                            roundedRect.offset(deltas[i].x, 0f)
                            updated = true
                        }
                        if (topWithinBounds && bottomWithinBounds) {
                            roundedRect.offset(0f, deltas[i].y)
                            updated = true
                        }
                    } else {
                        if (handleFlags[i] and 0b00010 != 0 ||
                            handleFlags[i] and 0b10000 != 0
                        ) {
                            // The left edge is capped at right minus 2 × handleTouchRadius; with
                            // right 300 and radius 48 it stops at 204. A step that would cross 0
                            // is skipped, not snapped to the border.
                            if (leftWithinBounds) {
                                roundedRect.left = min(
                                    roundedRect.left + deltas[i].x,
                                    roundedRect.right - (2 * handleTouchRadius)
                                )
                                updated = true
                            }
                        }
                        if (handleFlags[i] and 0b00010 != 0 ||
                            handleFlags[i] and 0b00100 != 0
                        ) {
                            if (topWithinBounds) {
                                roundedRect.top = min(
                                    roundedRect.top + deltas[i].y,
                                    roundedRect.bottom - (2 * handleTouchRadius)
                                )
                                updated = true
                            }
                        }
                        // Right and bottom mirror this with max, staying at least 2 ×
                        // handleTouchRadius past the opposite edge.
                        if (handleFlags[i] and 0b00100 != 0 ||
                            handleFlags[i] and 0b01000 != 0
                        ) {
                            if (rightWithinBounds) {
                                roundedRect.right = max(
                                    roundedRect.right + deltas[i].x,
                                    roundedRect.left + (2 * handleTouchRadius)
                                )
                                updated = true
                            }
                        }
                        if (handleFlags[i] and 0b01000 != 0 ||
                            handleFlags[i] and 0b10000 != 0
                        ) {
                            if (bottomWithinBounds) {
                                roundedRect.bottom = max(
                                    roundedRect.bottom + deltas[i].y,
                                    roundedRect.top + (2 * handleTouchRadius)
                                )
                                updated = true
                            }
                        }
                    }
                }
                // Recomputing corners before invalidate keeps the bracket geometry in step with
                // the frame and saves it as the animation end bounds.
                if (updated) {
                    updateCorners(true)
                    invalidate()
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                handleFlags.fill(NO_HANDLE)
                activeHandles = NO_HANDLE
            }
        }
        // These positions are the base for the next event's deltas.
        for (i in 0 until count) {
            startPoints[i].x = event.getX(i)
            startPoints[i].y = event.getY(i)
        }
        lastPointerCount = event.pointerCount
        return true
    }

    override fun onDraw(canvas: Canvas) {
        // Draw dimmed background
        val alpha = cornerPaint.alpha * 0.50980395f
        // With cornerPaint fully opaque (255) the dim alpha is 130, and changing cornerPaint.alpha
        // fades overlay and brackets together.
        canvas.drawColor(ColorUtils.setAlphaComponent(backgroundColor, alpha.roundToInt()))

        // Draw QR frame hole
        canvas.drawRoundRect(roundedRect, cornerRadius, cornerRadius, maskPaint)

        canvas.withSave {
            // Draw decorative corner arcs
            translate(roundedRect.centerX(), roundedRect.centerY())
            // After rotate(180) about the frame centre, the same top-corner coordinates land on
            // the bottom-right and bottom-left corners.
            repeat(2) {
                // Left arm
                drawLine(leftX, topArmStartY, leftX, topArmEndY, cornerPaint)
                // Top line
                drawLine(topHorizontalStartX, topY, topHorizontalEndX, topY, cornerPaint)
                // Top-left arc
                drawArc(leftArcRect, 180f, 90f, false, cornerPaint)
                // Right arm
                drawLine(rightX, topArmStartY, rightX, topArmEndY, cornerPaint)
                // Top line
                drawLine(rightHorizontalStartX, topY, rightHorizontalEndX, topY, cornerPaint)
                // Top-right arc
                drawArc(rightArcRect, 270f, 90f, false, cornerPaint)

                rotate(180f)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        if (w != oldW || h != oldH) {
            // Any new size recentres the frame, dropping user changes; a 1080×1920 view with a
            // 720px frame gets (180, 600) to (900, 1320).
            val left = (width - frameSize) / 2f
            val top = (height - frameSize) / 2f
            roundedRect.set(left, top, left + frameSize, top + frameSize)
            updateCorners(true)
        }
    }
}
