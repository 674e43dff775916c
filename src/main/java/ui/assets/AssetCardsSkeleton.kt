/*
 * Draws a loading placeholder of two side-by-side asset cards, each a square header block with a
 * title bar and a shorter description bar beneath it. Every size is read once from theme
 * dimensions and the screen width at construction, so later width changes are not followed. draw
 * places the two cards, and drawCard lays out the three rounded blocks of one card from top to
 * bottom. All blocks use one shared paint, which setAlpha and setColorFilter change.
 */
package ui.assets

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import app.common.ext.getDimension
import app.common.ext.getScreenWidth
import app.common.ext.resolveThemeColor
import com.google.android.gms.internal.measurement.h5_2
import io.lanrerex.android.R
import ui.skeleton.SkeletonDrawable

internal class AssetCardsSkeleton(context: Context) : SkeletonDrawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.resolveThemeColor(R.attr.special_skeleton)
    }

    private val startPadding = context.getDimension(R.dimen.space_16)
    /**
     * Two cards share the width left after three paddings (both outer edges and the gap between
     * them). For example, a screen of 1080 with padding 48 gives (1080 - 144) / 2 = 468 per card.
     */
    private val cardWidth =
        (context.getScreenWidth() - (startPadding * 3)) / 2
    private val cardRadius = context.getDimension(R.dimen.space_16)

    private val partTitleWidth = context.getDimension(R.dimen.space_2) * 60
    private val partSubTitleHeight = context.getDimension(R.dimen.space_12)
    private val partRadius = context.getDimension(R.dimen.space_4)

    private val partVerticalSpacing = context.getDimension(R.dimen.space_8)

    private val partDescriptionWidth = context.getDimension(R.dimen.space_2) * 50
    private val partDescriptionHeight = context.getDimension(R.dimen.space_2) * 10

    override val isAnimated = true

    override fun draw(canvas: Canvas) {
        val leftStart = bounds.left.toFloat()
        val topStart = bounds.top.toFloat()
        drawCard(canvas, leftStart, topStart)
        // drawCard adds startPadding again, so the second card starts at left + 2 * padding +
        // cardWidth. With left 0 and the numbers above, it runs from 564 to 1032, which leaves a
        // right margin one padding wide.
        drawCard(canvas, leftStart + startPadding + cardWidth, topStart)
    }

    override fun getIntrinsicHeight(): Int {
        // Adds the square header, the title and description bar heights and two paddings; the
        // Float sum is passed to h5_2.f for the Int result.
        val height = cardWidth + startPadding + partSubTitleHeight + startPadding + partDescriptionHeight
        return h5_2.f(height)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    private fun drawCard(canvas: Canvas, leftStart: Float, topStart: Float) {
        var left = leftStart + startPadding
        var top = topStart
        var right = left + cardWidth
        var bottom = top + cardWidth
        // Header
        canvas.drawRoundRect(left, top, right, bottom, cardRadius, cardRadius, paint)

        // Title
        top = bottom + partVerticalSpacing
        right = left + partTitleWidth
        bottom = top + partSubTitleHeight
        canvas.drawRoundRect(left, top, right, bottom, partRadius, partRadius, paint)

        // Subtitle
        top = bottom + partVerticalSpacing
        right = left + partDescriptionWidth
        bottom = top + partDescriptionHeight
        canvas.drawRoundRect(left, top, right, bottom, partRadius, partRadius, paint)
    }
}
