/*
 * Draws a filled bar from the left edge across the view's full height, its width set by progress,
 * in a color read from the LineProgressView styleable when inflated or set later through
 * setProgressColor; changing either one redraws the bar.
 */
package io.lanrerex.android.design

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import io.lanrerex.android.R

class LineProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    private val paint = Paint()
    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val rect = RectF()

    init {
        context.obtainStyledAttributes(attrs, R.styleable.LineProgressView).apply {
            try {
                // Reads the styleable's first attribute and falls back to 0, a fully transparent
                // color, so the bar cannot be seen until a color is supplied.
                val progressColor = getColor(
                    0,
                    0
                )
                setProgressColor(progressColor)
            } finally {
                recycle()
            }
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Progress is used as a fraction of the width without any limit: 0.5 on a 200 px view
        // fills 0 to 100 px.
        rect[0f, 0f, width * progress] = height.toFloat()
        canvas.drawRect(rect, paint)
    }

    fun setProgressColor(@ColorInt color: Int) {
        paint.color = color
        invalidate()
    }
}
