/*
 * Paints a placeholder row for a loading list: a circle for a logo, a title bar and a subtitle bar
 * stacked beside it, and one bar near the right edge. Every size is read once from dimension
 * resources at construction, and the single paint fills all shapes. draw lays the shapes out
 * around the vertical center of the bounds, and getIntrinsicHeight reports a height that fits them
 * with padding.
 */
package app.wallets.main

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import app.common.ext.getDimension
import app.common.ext.resolveThemeColor
import base.widget.BaseSkeletonDrawable
import io.lanrerex.android.R

class SkeletonDrawable(context: Context) : BaseSkeletonDrawable() {

    private val logoSize = context.getDimension(R.dimen.square_logo_40).toInt()
    private val horizontalSpacing = context.getDimension(R.dimen.space_12).toInt()
    private val avatarSpacing = context.getDimension(R.dimen.space_16).toInt()
    private val verticalPadding = context.getDimension(R.dimen.space_12).toInt()
    private val cornerRadius = context.getDimension(R.dimen.space_4)

    private val titleHeight = context.getDimension(R.dimen.text_regular_16).toInt()
    private val titleWidth = context.getDimension(R.dimen.skeleton_item_asset_title_width).toInt()

    private val subtitleHeight = context.getDimension(R.dimen.text_footnote_14).toInt()
    private val subtitleWidth = context.getDimension(R.dimen.skeleton_item_asset_subtitle_width).toInt()

    private val spacing = context.getDimension(R.dimen.space_4).toInt()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.resolveThemeColor(R.attr.special_skeleton)
    }

    override fun draw(canvas: Canvas) {

        val top = bounds.top
        // The title bar sits above this center line and the subtitle bar below it, with spacing
        // split evenly between them, so the text block spans titleHeight + spacing +
        // subtitleHeight.
        val centerY = top + (bounds.height() * 0.5f)
        val radius = logoSize * 0.5f

        canvas.drawCircle(avatarSpacing + radius, centerY, radius, paint)

        // Text bars start after the left inset, the logo and the gap; with dimensions of, for
        // example, 16, 40 and 12 px this is 68 px.
        val startX = logoSize + avatarSpacing + horizontalSpacing

        canvas.drawRoundRect(
            startX.toFloat(),
            centerY - (spacing * 0.5f) - titleHeight,
            startX + titleWidth.toFloat(),
            centerY - (spacing * 0.5f),
            cornerRadius,
            cornerRadius,
            paint
        )

        canvas.drawRoundRect(
            startX.toFloat(),
            centerY + (spacing * 0.5f),
            startX + subtitleWidth.toFloat(),
            centerY + (spacing * 0.5f) + subtitleHeight,
            cornerRadius,
            cornerRadius,
            paint
        )

        // The right bar reuses the logo's inset on the right side and has the subtitle's width but
        // the title's height, centered on centerY.
        val endX = bounds.width() - avatarSpacing - subtitleWidth

        canvas.drawRoundRect(
            endX.toFloat(),
            centerY - (titleHeight * 0.5f),
            endX + subtitleWidth.toFloat(),
            centerY - (titleHeight * 0.5f) + titleHeight,
            cornerRadius,
            cornerRadius,
            paint
        )
    }

    override fun getIntrinsicHeight(): Int {
        // The taller of the logo and the stacked text bars sets the height. For example, a 40 px
        // logo against 16 + 14 + 4 = 34 px of text gives 40 + 2 × 12 = 64 px.
        return verticalPadding * 2 + maxOf(logoSize, titleHeight + subtitleHeight + spacing)
    }

    override fun setAlpha(alpha: Int) {
        // Alpha and the color filter go onto the shared paint, so they change every shape;
        // invalidateSelf requests a redraw.
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }
}
