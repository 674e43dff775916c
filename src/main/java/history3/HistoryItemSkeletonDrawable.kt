/*
 * Draws a loading placeholder for one history row: a round logo, two bars just above the row's
 * vertical centre and two just below it. On each line, one bar is aligned to the text start and
 * one to the right edge. Positions that are a multiple of four also get a group title bar on top,
 * and their height grows by expandedOffset. bind stores the position before sizing the bounds,
 * because both the height and draw depend on it.
 */
package history3

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.RectF
import app.common.ext.getDimension2
import io.lanrerex.android.R
import kotlin.math.max
import ui.skeleton.SkeletonDrawable

class HistoryItemSkeletonDrawable(context: Context) : SkeletonDrawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * This is a float, unlike the other sizes, and it sets the width of the group title bar.
     */
    private val rowWidth = context.getDimension2(R.dimen.space_64)
    private val expandedOffset = context.getDimension2(R.dimen.space_32).toInt()
    private val logoSize = context.getDimension2(R.dimen.square_logo_40).toInt()
    private val logoGap = context.getDimension2(R.dimen.space_12).toInt()
    private val padding = context.getDimension2(R.dimen.space_16).toInt()
    /**
     * Corner radius shared by every rounded bar.
     */
    private val r = context.getDimension2(R.dimen.space_4)
    private val lineSeparation = context.getDimension2(R.dimen.space_4).toInt()
    private val titleHeight = context.getDimension2(R.dimen.text_footnote_14).toInt()
    private val subtitleWidth = context.getDimension2(R.dimen.skeleton_item_asset_subtitle_width).toInt()
    private val bodyHeight = context.getDimension2(R.dimen.text_regular_16).toInt()
    private val tabTitleWidth = context.getDimension2(R.dimen.skeleton_asset_tab_title_width).toInt()

    override fun bind(position: Int) {
        // The position must be assigned first, because getIntrinsicHeight reads it to decide
        // whether the extra group offset applies.
        this.position = position
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }

    override fun draw(canvas: Canvas) {
        var topOffset = 0f

        // Every fourth item also shows a group title row above it
        if (position % 4 == 0) {
            val groupRowRect = RectF(
                bounds.left + padding.toFloat(),
                bounds.top + padding.toFloat(),
                bounds.left + padding + rowWidth,
                bounds.top + padding + titleHeight.toFloat()
            )
            canvas.drawRoundRect(groupRowRect, r, r, paint)
            // Shifts the whole row down so it does not overlap the group title bar drawn above.
            topOffset += expandedOffset
        }

        val rowRadius = logoSize * .5f
        // rowTop is the row's height: the taller of the logo and the two text lines plus their
        // gap, with padding above and below. For example, logo 40, title 14, body 16 and gap 4
        // give max(40, 34) + 2 * 16 = 72.
        val rowTop = max(logoSize, titleHeight + bodyHeight + lineSeparation) + padding * 2
        val rowCenterY = topOffset + (rowTop * .5f + bounds.top)
        val logoCenterX = padding + rowRadius
        canvas.drawCircle(logoCenterX, rowCenterY, rowRadius, paint)

        val rowTextStart = padding + logoSize + logoGap
        val rowTextEnd = bounds.width() - padding

        // Title bars end half a gap above the centre, and body bars start half a gap below it, so
        // the space between the two lines equals lineSeparation.
        val textBottom = rowCenterY - lineSeparation * .5f
        canvas.drawRoundRect(
            RectF(
                rowTextStart.toFloat(),
                textBottom - titleHeight,
                rowTextStart + subtitleWidth.toFloat(),
                textBottom
            ),
            r, r, paint
        )

        // The widths cross over between the lines. The upper line uses subtitleWidth on the left
        // and tabTitleWidth on the right, and the lower line reverses them.
        canvas.drawRoundRect(
            RectF(
                rowTextEnd - tabTitleWidth.toFloat(),
                textBottom - titleHeight,
                rowTextEnd.toFloat(),
                textBottom
            ),
            r, r, paint
        )

        val bodyTop = rowCenterY + lineSeparation * .5f
        canvas.drawRoundRect(
            RectF(
                rowTextStart.toFloat(),
                bodyTop,
                rowTextStart + tabTitleWidth.toFloat(),
                bodyTop + bodyHeight
            ),
            r, r, paint
        )

        canvas.drawRoundRect(
            RectF(
                rowTextEnd - subtitleWidth.toFloat(),
                bodyTop,
                rowTextEnd.toFloat(),
                bodyTop + bodyHeight
            ),
            r, r, paint
        )
    }

    override fun getIntrinsicHeight(): Int {
        val rowTop = max(logoSize, titleHeight + bodyHeight + lineSeparation) + padding * 2
        // This must stay in step with draw: the same row height, plus expandedOffset for every
        // fourth position.
        return rowTop + if (position % 4 == 0) expandedOffset else 0
    }

    override fun setAlpha(alpha: Int) {
        // Alpha and the colour filter go on the single shared paint, so every shape changes
        // together, and invalidateSelf triggers a redraw.
        paint.setAlpha(alpha)
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.setColorFilter(colorFilter)
        invalidateSelf()
    }
}
