/*
 * Draws a fixed placeholder layout of rounded bars for a list screen: a tall pair of labels, a
 * shorter pair, then four rows of left and right bars, each placed lower by a running y offset.
 * Heights and gaps are converted from dp once at construction, while label width and the right
 * edge depend on the current bounds. The intrinsic height adds up the same steps that draw uses.
 * Alpha and color filter go to the shared paint and trigger a redraw.
 */
package skeleton

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import app.common.ext.dpToPxInt
import app.common.ext.getDimension2
import io.lanrerex.android.R
import ui.skeleton.SkeletonDrawable

class ListSkeletonDrawable(
    private val context: Context,
) : SkeletonDrawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val firstBarHeight = dpToPxInt(context, 44)
    private val smallGap = dpToPxInt(context, 4)
    private val topPadding = dpToPxInt(context, 16)
    private val sectionGap = dpToPxInt(context, 56)

    private val barHeight = dpToPxInt(context, 20)
    private val itemGap = dpToPxInt(context, 28)

    private val cornerRadius = context.getDimension2(R.dimen.space_4)
    private val horizontalMargin = context.getDimension2(R.dimen.space_16)

    override fun draw(canvas: Canvas) {
        // Label width scales with the bounds, e.g. 20% of a 360px width is 72px, while bar width
        // stays a fixed 48dp.
        val labelWidth = bounds.width() * 0.2f
        val barWidth = dpToPxInt(context, 48)
        // Right edge for the right-aligned bars, inset by the same margin as the left side.
        val rightOffset = bounds.width() - horizontalMargin

        var y = topPadding.toFloat()

        // Section 1: two labels
        canvas.drawRoundRect(horizontalMargin, y, horizontalMargin + labelWidth, y + firstBarHeight, cornerRadius, cornerRadius, paint)
        canvas.drawRoundRect(rightOffset - labelWidth, y, rightOffset, y + firstBarHeight, cornerRadius, cornerRadius, paint)
        y += firstBarHeight + smallGap

        // Section 2: one bar on the left, one on the right
        canvas.drawRoundRect(horizontalMargin, y, horizontalMargin + barWidth, y + barHeight, cornerRadius, cornerRadius, paint)
        canvas.drawRoundRect(rightOffset - barWidth, y, rightOffset, y + barHeight, cornerRadius, cornerRadius, paint)
        y += barHeight + sectionGap

        // Rows of two items each
        repeat(4) {
            canvas.drawRoundRect(horizontalMargin, y, horizontalMargin + barWidth, y + barHeight, cornerRadius, cornerRadius, paint)
            canvas.drawRoundRect(rightOffset - barWidth, y, rightOffset, y + barHeight, cornerRadius, cornerRadius, paint)
            y += barHeight + itemGap
        }
    }

    /**
     * Must match the y advance in draw, including the trailing item gap after the last row, so
     * change both together.
     */
    override fun getIntrinsicHeight(): Int =
        topPadding + firstBarHeight + smallGap + barHeight + sectionGap + 4 * (barHeight + itemGap)

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }
}
