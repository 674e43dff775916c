/*
 * Draws a skeleton placeholder by repeating one SkeletonDrawable along the view, vertically or
 * horizontally, then painting a ShimmerDrawable over the whole area. Measuring grows the view so
 * enough copies fill its minimum size. Size changes keep both drawables' bounds in step. Drawing
 * walks the copies from a head offset with a gap between them. The animation runs only while the
 * view is attached and showShimmer is true. Until setContentDrawable is called, only the shimmer
 * is drawn.
 */
package io.lanrerex.android.utils.shimmer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import app.common.ext.resolveThemeColor
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import io.lanrerex.android.R
import kotlin.math.max
import kotlin.math.roundToInt
import ui.skeleton.SkeletonDrawable

class ShimmerView(
    context: Context, attrs: AttributeSet?,
) : View(context, attrs, 0) {
    /**
     * Its callback is this view (set in init), and verifyDrawable accepts it, so its animation
     * frames redraw this view.
     */
    private val shimmerDrawable: ShimmerDrawable = ShimmerDrawable()
    private val layerPaint: Paint = Paint()

    /**
     * One drawable is reused for every tile; onDraw moves its bounds and sets its index before
     * drawing each copy.
     */
    private var contentDrawable: SkeletonDrawable? = null

    fun setContentDrawable(drawable: SkeletonDrawable) {
        contentDrawable = drawable
        // Vertical tiles take the view's width, which is 0 before the first layout; onSizeChanged
        // sets the bounds again once the size is known.
        drawable.setBounds(
            0,
            0,
            if (drawable.isVertical) width else drawable.intrinsicWidth,
            drawable.intrinsicHeight
        )
        // Reapplies the current shimmer, since the initial value of shimmer is assigned without
        // running its setter.
        shimmerDrawable.setShimmer(shimmer)
        setLayerType(LAYER_TYPE_HARDWARE, layerPaint)
        // Makes onMeasure recount the tiles for the new drawable's intrinsic size.
        requestLayout()
    }

    /**
     * The initial value is read while contentDrawable is still null, so its intensity is 0.5f, and
     * the drawable only receives it through setContentDrawable or a later assignment.
     */
    var shimmer: Shimmer? = defaultShimmer
        set(shimmer) {
            field = shimmer
            shimmerDrawable.setShimmer(shimmer)
        }

    var innerSpace: Int = 0
        set(innerSpace) {
            field = innerSpace
            requestLayout()
        }

    var headTailSpace: Int = 0
        set(headTailSpace) {
            field = headTailSpace
            requestLayout()
        }

    var showShimmer: Boolean = true
        set(showShimmer) {
            // Start or stop runs on every assignment, even an unchanged one; only a real change
            // invalidates, and false makes onDraw paint nothing at all.
            if (showShimmer) {
                shimmerDrawable.startShimmer()
            } else {
                shimmerDrawable.stopShimmer()
            }
            if (field != showShimmer) {
                field = showShimmer
                invalidate()
            }
        }
    /**
     * A new Shimmer is built on each read from the current theme colors.
     */
    private val defaultShimmer: Shimmer
        get() {
            val builder: Shimmer.ColorHighlightBuilder =
                Shimmer.ColorHighlightBuilder().setIntensity(contentDrawable?.intensity ?: 0.5f)
            // Keep the base alpha, replace only the RGB part of the base color
            builder.setBaseColor(context.resolveThemeColor(R.attr.special_skeleton))
            builder.setHighlightColor(context.resolveThemeColor(R.attr.bg_main))
            return builder.build()
        }

    override fun onDetachedFromWindow() {
        shimmerDrawable.stopShimmer()
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw || h != oldh) {
            // Zero sizes are skipped, so both drawables keep their last non-empty bounds.
            if (w != 0 && h != 0) {
                shimmerDrawable.setBounds(0, 0, w, h)
                contentDrawable?.let {
                    it.setBounds(
                        0,
                        0,
                        if (it.isVertical) width else it.intrinsicWidth,
                        it.intrinsicHeight
                    )
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (showShimmer) {
            shimmerDrawable.startShimmer()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!showShimmer) return

        contentDrawable?.let {
            var index = 0
            if (it.isVertical) {
                // Example: height 200, no padding, headTailSpace 8, tile height 40, innerSpace 10
                // gives tops 8, 58, 108 and 158 with indexes 0 to 3; the last tile may run past
                // the bottom edge.
                var top = paddingTop + headTailSpace
                while (top < height - paddingBottom) {
                    it.index = index
                    it.setBounds(
                        it.bounds.left,
                        top,
                        it.bounds.right,
                        top + it.bounds.height()
                    )
                    it.draw(canvas)
                    top += it.bounds.height() + innerSpace
                    index++
                }
            } else {
                // Horizontal tiling starts at headTailSpace, ignores padding and runs while left <
                // width, so the last tile may extend past the right edge.
                var left = headTailSpace
                while (left < width) {
                    it.index = index
                    it.setBounds(
                        left,
                        it.bounds.top,
                        left + it.bounds.width(),
                        it.bounds.bottom
                    )
                    it.draw(canvas)
                    left += it.bounds.width() + innerSpace
                    index++
                }
            }
        }
        // Drawn after the tiles so the highlight passes over them.
        shimmerDrawable.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var contentWidthMeasureSpec: Int = widthMeasureSpec
        val contentHeightMeasureSpec: Int

        when (contentDrawable) {
            null -> {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                return
            }
            else -> {
                if (contentDrawable!!.isVertical) {
                    // Example: minimumHeight 200, headTailSpace 10, tile height 40, innerSpace 10
                    // gives 180 / 50 + 1 = 4 items, so at least 200 px before padding.
                    val itemsCount: Int =
                        (minimumHeight - headTailSpace * 2) /
                                (contentDrawable!!.intrinsicHeight + innerSpace) + 1
                    var heightWithoutPaddings: Int =
                        max(
                            MeasureSpec.getSize(heightMeasureSpec),
                            (contentDrawable!!.intrinsicHeight + innerSpace) * itemsCount,
                        )
                    // Padding is added after the max, and the total becomes an EXACTLY height
                    // below; the width spec passes through unchanged.
                    heightWithoutPaddings += paddingTop + paddingBottom
                    contentHeightMeasureSpec = heightWithoutPaddings
                } else {
                    val itemsCount: Int =
                        (minimumWidth - headTailSpace * 2) /
                                (contentDrawable!!.intrinsicWidth + innerSpace) + 1

                    val widthWithoutPaddings: Int =
                        max(
                            MeasureSpec.getSize(widthMeasureSpec),
                            (contentDrawable!!.intrinsicWidth + innerSpace) * itemsCount,
                        )
                    contentWidthMeasureSpec =
                        MeasureSpec.makeMeasureSpec(
                            widthWithoutPaddings,
                            MeasureSpec.EXACTLY
                        )
                    // Horizontal height is the drawable's intrinsic height exactly, without
                    // padding, whatever heightMeasureSpec asked.
                    contentHeightMeasureSpec = contentDrawable!!.intrinsicHeight
                }
                super.onMeasure(
                    contentWidthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(
                        contentHeightMeasureSpec,
                        MeasureSpec.EXACTLY
                    )
                )
            }
        }
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        return who == shimmerDrawable || super.verifyDrawable(who)
    }

    init {
        shimmerDrawable.callback = this
        // Styleable indexes 1 and 0 give the two spacings, rounded to whole pixels; recycle sits
        // in finally so the array is released even if reading throws.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ChartAttrs)
        try {
            innerSpace = array.getDimension(1, 0f).roundToInt()
            headTailSpace =
                array.getDimension(0, 0f).roundToInt()
        } finally {
            array.recycle()
        }
    }
}
