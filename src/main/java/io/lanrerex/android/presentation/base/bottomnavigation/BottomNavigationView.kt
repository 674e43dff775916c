/*
 * A custom bottom bar with five icon items, a thin top line and optional indicator dots. init
 * builds the item views in slot order, onLayout splits the width evenly among them and then
 * recomputes dot positions for ids in itemIds, and dispatchDraw paints the background, the
 * children, the top line and the dots in that order. A tap on an item reaches onClick and is
 * forwarded by id to itemClickListener, and setSelectedItem marks one item and starts its icon
 * animation.
 */
package io.lanrerex.android.presentation.base.bottomnavigation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.drawable.AnimatedVectorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import io.lanrerex.android.R
import theme.ThemeAware
import app.common.ext.ThrottledClickListener
import app.common.ext.getDimension2
import app.common.ext.getTintedDrawable
import app.common.ext.resolveThemeColor

class BottomNavigationView(
    context: Context, attrs: AttributeSet?,
) : ViewGroup(context, attrs), View.OnClickListener, ThemeAware {

    /**
     * Receives the view id of the tapped item, one of the ids set in createItemView.
     */
    interface ItemClickListener {
        fun onItemClick(@IdRes itemId: Int)
    }

    /**
     * Ids of the items that get an indicator dot. Dots appear only after updateIndicatorPositions
     * runs, either called directly or from the next layout.
     */
    internal val itemIds = HashSet<Int>()

    /**
     * Rebuilt by updateIndicatorPositions and read by dispatchDraw.
     */
    private val indicatorCenters = ArrayList<PointF>()
    private val indicatorRadius = context.getDimension2(R.dimen.space_4)
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Height of the top line, half of the space_2 dimension after truncation to an int: for
     * example, 3.7 becomes 3, and 3 / 2 gives 1.
     */
    private val barOffset = context.getDimension2(R.dimen.space_2).toInt() / 2
    private var backgroundColor: Int = 0
    private val barPaint = Paint()

    var itemClickListener: ItemClickListener? = null

    init {
        // Called with 1f so the theme colours are read once at construction.
        updateColors(1f)

        // The order of these calls is the left-to-right slot order used by onLayout. The actions
        // icon is not tinted.
        addView(createItemView(context, R.id.bottom_nav_item_wallets, R.drawable.avd_wallet_24, true))
        addView(createItemView(context, R.id.bottom_nav_item_history, R.drawable.avd_activity_24, true))
        addView(createItemView(context, R.id.bottom_nav_item_actions, R.drawable.ic_nav_bottom_actions, false))
        addView(createItemView(context, R.id.bottom_nav_item_web3, R.drawable.avd_browser_24, true))
        addView(createItemView(context, R.id.bottom_nav_item_settings, R.drawable.avd_settings_24, true))

        // disable clip children
        clipChildren = false
        clipToPadding = false
    }

    override fun updateColors(progress: Float) {
        // Intermediate progress values are ignored; colours are re-read only when progress reaches
        // 1f.
        if (progress == 1f) {
            backgroundColor = context.resolveThemeColor(R.attr.bg_main)
            barPaint.color = context.resolveThemeColor(R.attr.border_2ry)
            indicatorPaint.color = context.resolveThemeColor(R.attr.text_icons_error)
            invalidate()
        }
    }

    private fun createItemView(context: Context, @IdRes itemId: Int, @DrawableRes iconId: Int, tinted: Boolean): ImageView {
        return ImageView(context).apply {
            id = itemId
            if (tinted) {
                imageTintList = context.getColorStateList(R.color.bottom_navigation_item)
            }
            scaleType = ImageView.ScaleType.CENTER
            setImageResource(iconId)
            // Each item reports its taps to this view's onClick.
            setOnClickListener(ThrottledClickListener(0L, this@BottomNavigationView))
        }
    }

    internal fun updateIndicatorPositions() {
        // Each dot sits above and to the right of its item's centre: for example, with left 100,
        // width 80 and an offset of 8, x = 40 + 100 + 8 = 148.
        val indicatorOffset = context.getDimension2(R.dimen.space_8)
        indicatorCenters.clear()
        // go through all child views and find views to add indicators to
        for (index in 0 until childCount) {
            val childView = getChildAt(index)
            if (itemIds.contains(childView.id)) {
                // compute indicator position and add it to list
                val x = (childView.width / 2f) + childView.left + indicatorOffset
                val y = (childView.height / 2f) + childView.top - indicatorOffset
                indicatorCenters.add(PointF(x, y))
            }
        }
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is forced to exactly the bottom_navigation_56 dimension, whatever the parent
        // allows; the width spec passes through unchanged.
        val measureHeight = MeasureSpec.makeMeasureSpec(context.getDimension2(R.dimen.bottom_navigation_56).toInt(), MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, measureHeight)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Integer division gives equal slots; any leftover pixels stay empty at the right edge, so
        // 1081 / 5 gives five slots of 216 with 1 pixel unused.
        val viewWidth = (right - left) / childCount
        // Children start below barOffset so the top line stays visible above them.
        val viewHeight = bottom - top - barOffset

        var x = 0
        for (index in 0 until childCount) {
            getChildAt(index).layout(x, barOffset, x + viewWidth, barOffset + viewHeight)
            x += viewWidth
        }
        // compute indicators centers
        updateIndicatorPositions()
    }

    fun setSelectedItem(itemId: Int) {
        for (index in 0 until childCount) {
            val childView = getChildAt(index)
            // Only the child whose id matches becomes selected; all the others are cleared.
            childView.isSelected = childView.id == itemId
            // start animation of the selected item
            if (childView.isSelected) {
                childView.foreground = context.getTintedDrawable(R.drawable.bkg_ripple_shapeless, null)
                (childView as ImageView).apply {
                    val drawable = this.drawable
                    // Only animated vector icons are started; the static actions icon is skipped.
                    if (drawable is AnimatedVectorDrawable) {
                        drawable.start()
                    }
                }
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The background is painted before the children, and the top line and dots after them, so
        // these stay on top of the icons.
        canvas.drawColor(backgroundColor)
        super.dispatchDraw(canvas)
        // draw top line
        canvas.drawRect(0f, 0f, width.toFloat(), barOffset.toFloat(), barPaint)
        // draw indicators
        for (indicatorIndex in 0 until indicatorCenters.size) {
            val indicator = indicatorCenters[indicatorIndex]
            canvas.drawCircle(indicator.x, indicator.y, indicatorRadius, indicatorPaint)
        }
    }

    override fun onClick(v: View) {
        itemClickListener?.onItemClick(v.id)
    }
}
