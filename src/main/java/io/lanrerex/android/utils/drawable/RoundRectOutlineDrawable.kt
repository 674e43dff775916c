package io.lanrerex.android.utils.drawable

import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper

/**
 * Written from its callers (the image viewer): draws the wrapped drawable clipped to a rounded
 * rectangle of its bounds, with corners of [radius].
 */
class RoundRectOutlineDrawable(drawable: Drawable) : DrawableWrapper(drawable) {

    var radius: Float = 0f
        set(value) {
            field = value
            invalidateSelf()
        }

    private val path = Path()
    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        rect.set(bounds)
        path.reset()
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        val count = canvas.save()
        canvas.clipPath(path)
        super.draw(canvas)
        canvas.restoreToCount(count)
    }

    override fun getOutline(outline: Outline) {
        outline.setRoundRect(bounds, radius)
    }
}
