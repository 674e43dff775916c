/*
 * Draws one placeholder row for a wallet list while content loads: a rounded logo square on the
 * left and two pill-shaped text lines beside it, all vertically centred in the bounds. Sizes are
 * resolved once from resources in the constructor, and one theme-coloured paint is shared by every
 * shape.
 */
package app.quabemex

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import app.common.ext.dpToPx
import app.common.ext.getDimension2
import app.common.ext.resolveThemeColor
import app.common.ext.spToPx
import io.lanrerex.android.R
import kotlin.math.max
import kotlin.math.roundToInt
import ui.skeleton.SkeletonDrawable as ListSkeleton

class SkeletonDrawable(context: Context) : ListSkeleton() {
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val cornerRadius = context.getDimension2(R.dimen.space_12)
  private val logoSize = context.getDimension2(R.dimen.square_logo_40)
  private val horizontalPadding = context.getDimension2(R.dimen.space_16)
  private val spacing = context.getDimension2(R.dimen.space_12)
  private val lineHeight = context.spToPx(16F)
  private val lineGap = context.dpToPx(4F)
  private val firstLineWidth = context.dpToPx(100F)
  private val secondLineWidth = context.dpToPx(70F)

  init {
    paint.color = context.resolveThemeColor(R.attr.special_skeleton)
  }

  /**
   * All three shapes are centred on the bounds' vertical midpoint, so the row stays centred at any
   * height the host gives it.
   */
  override fun draw(canvas: Canvas) {
    val centerY = bounds.exactCenterY()
    val contentLeft = horizontalPadding + logoSize + spacing
    // A radius of half the line height rounds each text bar's ends into a pill.
    val radius = lineHeight * 0.5F
    canvas.drawRoundRect(
      horizontalPadding,
      centerY - (logoSize * 0.5F),
      horizontalPadding + logoSize,
      centerY + (logoSize * 0.5F),
      cornerRadius,
      cornerRadius,
      paint
    )
    // The first line ends half a gap above centre and the second starts half a gap below, so
    // together they span lineGap plus two line heights around the midpoint.
    canvas.drawRoundRect(
      contentLeft,
      centerY - (lineGap * 0.5F) - lineHeight,
      contentLeft + firstLineWidth,
      centerY - (lineGap * 0.5F),
      radius,
      radius,
      paint
    )
    canvas.drawRoundRect(
      contentLeft,
      centerY + (lineGap * 0.5F),
      contentLeft + secondLineWidth,
      centerY + (lineGap * 0.5F) + lineHeight,
      radius,
      radius,
      paint
    )
  }

  override fun getIntrinsicHeight(): Int {
    // Taller of the logo and the two text lines, plus padding above and below
    val contentHeight = lineHeight * 2F + lineGap
    // For example, with a 40 logo, 16 lines, a 4 gap and 16 padding, the result is max(40, 36) +
    // 32 = 72.
    return (max(logoSize, contentHeight) + horizontalPadding * 2F).roundToInt()
  }

  /**
   * The alpha applies to all three shapes at once because they share one paint.
   */
  override fun setAlpha(alpha: Int) {
    paint.alpha = alpha
    invalidateSelf()
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
    paint.colorFilter = colorFilter
    invalidateSelf()
  }
}
