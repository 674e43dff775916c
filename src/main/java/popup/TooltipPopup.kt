/*
 * Shows a content view in a focusable, outside-touchable PopupWindow that fades and scales in and
 * out, and supplies a drawable for a speech-bubble tooltip. Calling dismiss only starts the hide
 * animation; the real PopupWindow dismissal runs when that animation ends. TooltipDrawable renders
 * a rounded body with a shadow plus an arrow into a bitmap whenever its bounds, alpha or color
 * filter change, and draw only copies that bitmap. arrowOffset and pointsDown are read at render
 * time, so a change to them shows up only after the next render.
 */
package popup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.CornerPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.PopupWindow
import app.common.ext.cancelAndAnimate
import app.common.ext.dpToPx
import app.common.ext.getDimension2
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R
import kotlin.math.roundToInt

internal class TooltipPopup(
    contentView: View
) : PopupWindow(contentView.context) {
    /**
     * Built from the content's context; init sets the window's own background to null, so this
     * drawable is not that background.
     */
    val drawable: TooltipDrawable

    init {
        drawable = TooltipDrawable(contentView.context)
        setContentView(contentView)
        isFocusable = true
        isOutsideTouchable = true
        // With clipping off, the window may be placed partly outside the screen bounds.
        isClippingEnabled = false
        setBackgroundDrawable(null)
    }

    /**
     * Showing resets the view to alpha 0 and scale 0.85, then animates to 1; hiding animates from
     * the view's current values to 0 and 0.85, both over 150 ms.
     */
    fun animate(show: Boolean) {
        var alpha = 0.0f
        var scale = 0.85f
        if (show) {
            contentView.alpha = 0.0f
            contentView.scaleX = 0.85f
            contentView.scaleY = 0.85f
            alpha = 1.0f
            scale = 1.0f
        }
        contentView.cancelAndAnimate().alpha(alpha)
            .scaleX(scale)
            .scaleY(scale)
            .setDuration(150L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (!show) {
                        // Calls PopupWindow's own dismiss, skipping the override below, which
                        // would only start another hide animation.
                        super@TooltipPopup.dismiss()
                    }
                }
            }).start()
    }

    fun getViewContext(): Context {
        return contentView.context
    }

    /**
     * The window stays showing for the 150 ms hide animation, and the listener in animate then
     * closes it.
     */
    override fun dismiss() {
        animate(false)
    }

    /*
     * Draws the tooltip body with a shadow, then the arrow without a shadow, into a cached bitmap.
     */
    class TooltipDrawable(context: Context) : Drawable() {
        private val context: Context
        /**
         * Null until the bounds have a nonzero area; each render recycles the old bitmap and
         * replaces it.
         */
        private var cachedBitmap: Bitmap?
        private val cornerRadius: Float
        private val shadowRadius: Float
        private val arrowHeight: Float
        /**
         * Returned through getPadding, so the hosting view keeps its content inside the body,
         * clear of the shadow and the arrow.
         */
        private val padding: Rect
        private val paint: Paint
        /**
         * Horizontal position of the arrow's tip in drawable pixels, clamped to the body's left
         * and right edges when rendering.
         */
        var arrowOffset = 0f
        /**
         * When true, the arrow sits on the body's top edge with its tip above the body; when
         * false, it is rotated onto the bottom edge.
         */
        var pointsDown = true

        init {
            cachedBitmap = null
            this.context = context
            padding = Rect()
            cornerRadius = context.getDimension2(R.dimen.space_16)
            shadowRadius = context.getDimension2(R.dimen.space_16)
            arrowHeight = context.dpToPx(14f)
            paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.setColor(context.resolveThemeColor(R.attr.bg_main))
            // Bounds are still empty here, so this returns at the zero-area check; the first real
            // render comes from onBoundsChange, after padding is set below.
            renderBitmap()
            val shadowOffset = shadowRadius.roundToInt()
            // Top and bottom reserve room for the larger of arrow and shadow: with arrowHeight 42
            // px and shadowRadius 48 px, both get 48.
            val topBottomOffset = Math.max(arrowHeight, shadowRadius).roundToInt()
            padding.set(shadowOffset, topBottomOffset, shadowOffset, topBottomOffset)
        }

        fun renderBitmap() {
            val width = bounds.width()
            val height = bounds.height()
            // Zero area leaves nothing to draw, and Bitmap.createBitmap rejects a zero width or
            // height.
            if (width * height == 0) return
            if (cachedBitmap != null) {
                cachedBitmap!!.recycle()
            }
            val bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val tooltipPath = Path()
            // The body is the bounds inset by padding, which leaves the margin the shadow and
            // arrow draw into.
            val boundsF = RectF(
                padding.left.toFloat(),
                padding.top.toFloat(),
                bounds.width() - padding.right.toFloat(),
                bounds.height() - padding.bottom.toFloat()
            )
            tooltipPath.addRoundRect(boundsF, cornerRadius, cornerRadius, Path.Direction.CW)
            val color = context.resolveThemeColor(R.attr.static_tooltip_shadow)
            // The shadow has zero offsets, so it spreads evenly around the body.
            paint.setShadowLayer(shadowRadius, 0f, 0f, color)
            canvas.drawPath(tooltipPath, paint)
            val arrowWidth = context.dpToPx(26f)
            val arrowPadding = context.dpToPx(6f)
            // With bounds 300 px wide and 48 px side padding, the tip may lie in 48..252, so an
            // offset of 10 becomes 48.
            val arrowX = arrowOffset.coerceIn(boundsF.left, boundsF.right)
            // The base starts arrowPadding inside the body so that it overlaps the body, while the
            // tip ends arrowHeight beyond the edge: tip y = top + arrowPadding - (arrowHeight +
            // arrowPadding) = top - arrowHeight.
            val arrowY = if (pointsDown) boundsF.top + arrowPadding else boundsF.bottom - arrowPadding
            tooltipPath.reset()
            tooltipPath.moveTo(arrowX - arrowWidth * 0.5f, arrowY)
            // Up to the tip, then back down to the base's right end, which gives a triangle
            // arrowWidth wide and arrowHeight + arrowPadding tall.
            tooltipPath.rLineTo(arrowWidth * 0.5f, -(arrowHeight + arrowPadding))
            tooltipPath.rLineTo(arrowWidth * 0.5f, arrowHeight + arrowPadding)
            tooltipPath.close()
            if (!pointsDown) {
                val matrix = Matrix()
                val pathBounds = RectF()
                tooltipPath.computeBounds(pathBounds, false)
                // The path's bottom is the base line, so rotating 180 degrees about (arrowX, base)
                // flips the triangle: the base lands at bottom - arrowPadding and the tip at
                // bottom + arrowHeight.
                matrix.postRotate(180f, arrowX, pathBounds.bottom)
                tooltipPath.transform(matrix)
            }
            // The shadow is cleared so the arrow gets none; the next render sets it again for the
            // body.
            paint.clearShadowLayer()
            // CornerPathEffect rounds the triangle's corners with radius arrowPadding.
            paint.setPathEffect(CornerPathEffect(arrowPadding))
            canvas.drawPath(tooltipPath, paint)
            cachedBitmap = bitmap
            invalidateSelf()
        }

        /**
         * Copies the cached bitmap at the canvas origin; before the bounds first have a nonzero
         * area, nothing is drawn.
         */
        override fun draw(canvas: Canvas) {
            if (cachedBitmap != null) {
                canvas.drawBitmap(cachedBitmap!!, 0f, 0f, null)
            }
        }

        /**
         * Alpha and the color filter live on the paint, so the bitmap must be rendered again to
         * apply them.
         */
        override fun setAlpha(alpha: Int) {
            paint.setAlpha(alpha)
            renderBitmap()
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.setColorFilter(colorFilter)
            renderBitmap()
        }

        @Suppress("deprecation")
        override fun getOpacity(): Int {
            // Reports a format with transparency, since everything outside the body and arrow is
            // left clear.
            return PixelFormat.TRANSPARENT
        }

        /**
         * Returning true tells the hosting view to use this padding for its content.
         */
        override fun getPadding(padding: Rect): Boolean {
            padding.set(this.padding)
            return true
        }

        /**
         * Every change in bounds rebuilds the bitmap at the new size.
         */
        override fun onBoundsChange(bounds: Rect) {
            super.onBoundsChange(bounds)
            renderBitmap()
        }
    }
}
