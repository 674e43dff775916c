/*
 * Draws one rounded bar as a static title placeholder; it spans the full bounds width, is centred
 * vertically and is as tall as the text_regular_16 dimension. The intrinsic width and height come
 * from dimension resources, read once at construction and truncated to Int. Alpha and the color
 * filter are applied to the single paint.
 */
package ui.skeleton

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import app.common.ext.getDimension2
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R

/**
 * Draws a placeholder bar in place of a title text.
 */
class TabTitleSkeleton(context: Context) : SkeletonDrawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.resolveThemeColor(R.attr.special_skeleton)
    }

    private val skeletonHeight = context.getDimension2(R.dimen.space_48).toInt()
    private val partRadius = context.getDimension2(R.dimen.space_4)

    private val skeletonWidth = context.getDimension2(R.dimen.skeleton_asset_tab_title_width).toInt()
    private val partTitleHeight = context.getDimension2(R.dimen.text_regular_16).toInt()

    override val isAnimated: Boolean = false

    override fun draw(canvas: Canvas) {
        // The bar is centred within the bounds height. With a bounds height of 48 and a bar height
        // of 16, top is 16 and the bar spans from 16 to 32.
        val top = (bounds.height() - partTitleHeight) * 0.5f
        canvas.drawRoundRect(
            bounds.left.toFloat(),
            top,
            bounds.right.toFloat(),
            top + partTitleHeight,
            partRadius,
            partRadius,
            paint
        )
    }

    override fun getIntrinsicHeight(): Int {
        return skeletonHeight
    }

    override fun getIntrinsicWidth(): Int {
        return skeletonWidth
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }
}
