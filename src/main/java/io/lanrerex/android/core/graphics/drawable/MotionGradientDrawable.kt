/*
 * Draws an animated gradient by having native code fill a small bitmap, which is then stretched
 * over the drawable's bounds. rebuildBitmap runs on each bounds change and whenever the number of
 * colors changes. It frees the old bitmap and native handle, then allocates new ones and fills
 * them at phase 0. While animating, draw advances the phase from elapsed time, refills the bitmap
 * and requests another frame. The handle, bitmap, colors and phase are shared between these
 * methods, and nothing is drawn until a rebuild with non-empty bounds has run.
 */
package io.lanrerex.android.core.graphics.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.SystemClock
import kotlin.math.roundToInt
import kotlin.math.max

class MotionGradientDrawable : Drawable() {
    /**
     * Bitmap filtering smooths the small bitmap as it is scaled up to the bounds.
     */
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private var bitmap: Bitmap? = null
    /**
     * A value of 0 means no native gradient exists, and draw returns early in that case.
     */
    private var gradientHandle: Long = 0
    // Set through setColors, which also rebuilds the gradient when the count changes; the setter's
    // JVM name keeps it apart from that function.
    @set:JvmName("assignColors")
    var colors = IntArray(4)
        private set
    private var phase = 0f
    var animating = true
    /**
     * Time of the last refill, compared against the current time in draw.
     */
    var lastFrameTime: Long = 0
    private external fun createMotionGradient(w: Int, h: Int, t: Int): Long
        private external fun fillMotionGradient(
        handle: Long, bitmap: Bitmap, colors : IntArray, phase : Float)
    private external fun destroyMotionGradient(handle: Long)

    fun rebuildBitmap() {
        // Empty bounds leave any existing bitmap and handle in place and avoid dividing by a zero
        // height below.
        if (bounds.width() * bounds.height() == 0) return
        bitmap?.recycle()
        bitmap = null
        if (gradientHandle != 0L) {
            destroyMotionGradient(gradientHandle)
            gradientHandle = 0
        }
        // For example, 1080x1920 bounds are portrait: height = max(round(1080*0.0833), 20) = 90,
        // and width = (90*0.5625).toInt() = 50, giving a 50x90 bitmap.
        val aspectRatio = bounds.width().toFloat() / bounds.height()
        val scaledWidth: Int
        val scaledHeight: Int
        if (bounds.width() > bounds.height()) {
            // landscape
            scaledWidth = max((bounds.height() * 0.08333333333333333).roundToInt(), 20)
            scaledHeight = (scaledWidth / aspectRatio).toInt()
        } else {
            // portrait
            scaledHeight = max((bounds.width() * 0.08333333333333333).roundToInt(), 20)
            scaledWidth = (scaledHeight * aspectRatio).toInt()
        }
        val targetBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight,
            Bitmap.Config.ARGB_8888)
        // The native gradient is sized for the current color count, which is why setColors
        // rebuilds when that count changes.
        gradientHandle = createMotionGradient(scaledWidth, scaledHeight, colors.size)
        fillMotionGradient(gradientHandle, targetBitmap, colors, 0f)
        bitmap = targetBitmap
    }
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    fun setColors(colors: IntArray) {
        // A new length means a new array plus a rebuild; the same length is copied in place and
        // keeps the native state.
        if (this.colors.size != colors.size) {
            val newColors = IntArray(colors.size)
            for (i in colors.indices) {
                newColors[i] = colors[i]
            }
            this.colors = newColors
            rebuildBitmap()
        } else {
            for (i in this.colors.indices) {
                this.colors[i] = colors[i]
            }
        }
        invalidateSelf()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        rebuildBitmap()
    }

    override fun draw(canvas: Canvas) {
        if (bitmap == null || gradientHandle == 0L) return
        var refreshed = !animating
        if (animating) {
            val time = SystemClock.elapsedRealtime()
            // Frames less than 32 ms apart reuse the last fill. A 40 ms gap adds 0.005 to the
            // phase. On the first frame lastFrameTime is 0, so the large jump pushes the phase
            // past 1 and it resets to 0.
            if (time - lastFrameTime > 32) {
                phase += (time - lastFrameTime).toFloat() / 8000
                if (phase > 1) phase = 0f
                refreshed = true
            }
        }
        // If every color is TRANSPARENT nothing is drawn; otherwise the first visible color leads
        // to one refill and one draw.
        colorsLoop@ for (c in colors) {
            if (c == Color.TRANSPARENT) {
            } else {
                if (refreshed) {
                    fillMotionGradient(gradientHandle, bitmap!!, colors, phase)
                    lastFrameTime = SystemClock.elapsedRealtime()
                }
                canvas.drawBitmap(bitmap!!, null, bounds, paint)
                // Invalidating from draw schedules the next frame, which keeps the animation
                // going.
                if (animating) invalidateSelf()
                break@colorsLoop
            }
        }
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
