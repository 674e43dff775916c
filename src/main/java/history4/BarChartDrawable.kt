/*
 * Draws a skeleton placeholder of five rows, each with a left bar one fifth of the bounds width
 * and a right bar of a set fraction, followed by a thin divider line. Sizes come from dimension
 * resources read at construction, and alpha and color filter changes go to the one shared Paint
 * and trigger a redraw.
 */
package history4

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint

import com.google.android.gms.internal.measurement.h5_2

import io.lanrerex.android.R

import ui.skeleton.SkeletonDrawable

import app.common.ext.getDimension

internal class BarChartDrawable(context: Context) : SkeletonDrawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val firstGap = context.getDimension(R.dimen.space_16)
    private val halfStroke = context.getDimension(R.dimen.space_2) / 2

    private val sidePadding = context.getDimension(R.dimen.space_16)
    private val cornerRadius = context.getDimension(R.dimen.space_8)
    private val barHeight = context.getDimension(R.dimen.space_24)
    private val barSpacing = context.getDimension(R.dimen.space_8)

    override fun draw(canvas: Canvas) {
        val leftX = bounds.left + sidePadding
        val rightX = bounds.right - sidePadding
        // firstGap is added only when position is non-zero, which pushes the whole chart down by
        // that amount.
        var top = bounds.top + barSpacing + if (position == 0) 0f else firstGap

        drawLeftBar(canvas, leftX, top)
        drawRightBar(canvas, rightX, top, 0.1f)

        // Each row advances by barHeight plus one barSpacing above and one below it.
        top += barHeight + 2 * barSpacing
        drawLeftBar(canvas, leftX, top)
        drawRightBar(canvas, rightX, top, 0.35f)

        top += barHeight + 2 * barSpacing
        drawLeftBar(canvas, leftX, top)
        drawRightBar(canvas, rightX, top, 0.3f)

        top += barHeight + 2 * barSpacing
        drawLeftBar(canvas, leftX, top)
        drawRightBar(canvas, rightX, top, 0.3f)

        top += barHeight + 2 * barSpacing
        drawLeftBar(canvas, leftX, top)
        drawRightBar(canvas, rightX, top, 0.33f)

        // The divider starts 5(barHeight + 2*barSpacing) + firstGap below the first top, so with
        // position 0 its bottom matches the intrinsic height exactly; other positions end firstGap
        // further down.
        top += barHeight + barSpacing + firstGap

        canvas.drawRoundRect(
            leftX,
            top,
            rightX,
            top + halfStroke,
            cornerRadius,
            cornerRadius,
            paint
        )
    }

    private fun drawLeftBar(canvas: Canvas, x: Float, y: Float) {
        canvas.drawRoundRect(
            x,
            y,
            x + bounds.width() * 0.2f,
            y + barHeight,
            cornerRadius,
            cornerRadius,
            paint
        )
    }

    /**
     * The bar grows leftward from x by a fraction of the full bounds width; for example 0.1f on
     * 1000 px bounds gives a 100 px bar ending at rightX.
     */
    private fun drawRightBar(canvas: Canvas, x: Float, y: Float, fraction: Float) {
        canvas.drawRoundRect(
            x - bounds.width() * fraction,
            y,
            x,
            y + barHeight,
            cornerRadius,
            cornerRadius,
            paint
        )
    }

    override fun getIntrinsicHeight(): Int =
        h5_2.f((barSpacing * 2 + barHeight) * 5 + firstGap + halfStroke)

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }
}
