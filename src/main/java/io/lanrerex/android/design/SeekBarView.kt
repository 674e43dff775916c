/*
 * Draws a slider whose height is always 24 dp: a translucent track, a brand-colored progress
 * segment and a round thumb, with progress as a 0..1 fraction. Touches turn the finger's x into
 * progress, limited so the thumb's center stays one thumb radius from each edge. During a gesture
 * the nearest ScrollView ancestor is asked not to intercept, so scrolling does not take over the
 * drag. One TrackingListener gets a start call on press, a change call on every touch event, and a
 * stop call on release or cancel.
 */
package io.lanrerex.android.design

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import app.common.ext.dpToPx
import app.common.ext.dpToPxInt
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R

class SeekBarView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbRadius = dpToPx(context, 6f)
    private val trackColor = 0x40FFFFFF
    private val progressColor = resolveThemeColor(context, R.attr.static_brand)

    private var progressListener: TrackingListener? = null

    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    init {
        paint.strokeWidth = dpToPx(context, 4f)
        paint.strokeCap = Paint.Cap.ROUND
    }

    // Nearest ScrollView among the ancestors, or null if there is none
    private fun findScrollParent(): ViewGroup? {
        // The search starts at the direct parent and ends with null at the first parent that is
        // not a ViewGroup.
        var result = parent as? ViewGroup
        while (result != null && result !is ScrollView) {
            result = result.parent as? ViewGroup
        }
        return result
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Thumb travel is the width minus two radii. With a width of 212 px, a radius of 6 px and
        // progress 0.5, paddingX is 100 and the thumb's center is at 106.
        val paddingX = (width - thumbRadius * 2) * progress
        val y = height * 0.5f

        paint.color = trackColor
        canvas.drawLine(
            thumbRadius,
            y,
            width - thumbRadius,
            y,
            paint
        )

        // One paint is shared, so the thumb drawn next also takes progressColor.
        paint.color = progressColor
        canvas.drawLine(
            thumbRadius,
            y,
            thumbRadius + (width - thumbRadius * 2) * progress,
            y,
            paint
        )

        canvas.drawCircle(
            paddingX + thumbRadius,
            y,
            thumbRadius,
            paint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width follows the parent's spec. Height is forced to exactly 24 dp whatever the layout
        // requests.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                dpToPxInt(context, 24),
                MeasureSpec.EXACTLY
            )
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val currentProgress = when {
            // On a 212 px view with a 6 px radius, x = 56 gives (56 − 6) / 200 = 0.25.
            event.x < thumbRadius -> 0f
            event.x > width - thumbRadius -> 1f
            else -> (event.x - thumbRadius) / (width - thumbRadius * 2)
        }
        progress = currentProgress

        // Order per event: progress is set, start fires on down, a change fires on every event
        // including down and up, then stop fires.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            findScrollParent()?.requestDisallowInterceptTouchEvent(true)
            progressListener?.onTrackingStart()
        }
        progressListener?.onProgressChanged()

        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            findScrollParent()?.requestDisallowInterceptTouchEvent(false)
            progressListener?.onTrackingStop()
        }

        // Consuming every event, including the first down, keeps the whole gesture in this view.
        return true
    }

    /**
     * Replaces any earlier listener, because only one is held.
     */
    fun setProgressChangedCallback(listener: TrackingListener) {
        progressListener = listener
    }

    interface TrackingListener {
        fun onTrackingStart()
        fun onTrackingStop()
        fun onProgressChanged()
    }
}
