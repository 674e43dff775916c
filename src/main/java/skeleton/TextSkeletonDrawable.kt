/*
 * Draws a placeholder for a text block in the theme's skeleton color: a wide bar of height
 * topOffset, then a row of height lineHeight with two short bars at the left and right edges.
 * topOffset and lineHeight start at zero, so both bars are empty until the owner sets them. The
 * intrinsic height follows these values, and alpha and color filter changes redraw through the
 * shared paint.
 */
package skeleton

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import app.common.ext.getDimension2
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R
import ui.skeleton.SkeletonDrawable

class TextSkeletonDrawable(context: Context) : SkeletonDrawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.resolveThemeColor(R.attr.special_skeleton)
    }

    private val horizontalMargin = context.getDimension2(R.dimen.space_16)
    private val lineGap = context.getDimension2(R.dimen.space_8).toInt()
    private val cornerRadius = context.getDimension2(R.dimen.space_4)

    var topOffset = 0
    var lineHeight = 0

    override fun draw(canvas: Canvas) {
        var y = 0f
        canvas.drawRoundRect(
            horizontalMargin, y,
            horizontalMargin + bounds.width() * 0.4f, y + topOffset,
            cornerRadius, cornerRadius, paint
        )
        // Example: a topOffset of 40 and a lineGap of 16 put the second row at y = 56.
        y += topOffset + lineGap

        val smallWidth = bounds.width() * 0.14f
        canvas.drawRoundRect(
            horizontalMargin, y,
            horizontalMargin + smallWidth, y + lineHeight,
            cornerRadius, cornerRadius, paint
        )
        canvas.drawRoundRect(
            bounds.width() - horizontalMargin - smallWidth, y,
            bounds.width() - horizontalMargin, y + lineHeight,
            cornerRadius, cornerRadius, paint
        )
    }

    /**
     * This is the same total span that draw covers, so it changes whenever topOffset or lineHeight
     * is reassigned.
     */
    override fun getIntrinsicHeight(): Int = topOffset + lineGap + lineHeight

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }
}
