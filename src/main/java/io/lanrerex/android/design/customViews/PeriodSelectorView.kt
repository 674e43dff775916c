/*
 * Shows ChartInterval choices as a horizontal strip of equal-width TextViews. It draws a rounded
 * background and a rounded highlight, indicatorRect, behind the active item. Clicks and
 * setSelectedInterval both go through setActivePeriod, which records the previous and active index
 * and calls updateIndicator. updateIndicator either snaps the highlight to the active child's
 * bounds or animates it from the previous child's bounds. Because child bounds are only final
 * after layout, onLayout snaps the highlight again on every pass. The items list and the child
 * views share indices, so item i is always child i.
 */
package io.lanrerex.android.design.customViews

import android.animation.RectEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.common.ext.dpToPx
import app.common.ext.getDimension2
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R
import io.lanrerex.android.data.entities.ChartInterval
import kotlin.math.max

class PeriodSelectorView(context: Context, attrs: AttributeSet?): LinearLayout(context, attrs, 0) {

    private val cornerRadius = context.getDimension2(R.dimen.space_16)
    private val indicatorCornerRadius = context.dpToPx(14f)
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val indicatorRect = RectF()
    private val itemPaddingVertical = context.getDimension2(R.dimen.space_16).toInt()
    private val itemPaddingHorizontal = context.getDimension2(R.dimen.space_16).toInt()

    private var indicatorAnimator: ValueAnimator? = null
    private var itemClickListener: ((ChartInterval) -> Unit)? = null

    private val items = mutableListOf<ChartInterval>()

    /**
     * Start point of the slide animation, and -1 when nothing was selected before.
     */
    private var previousIndex = -1
    private var activeIndex = -1
        private set

    private val animationDuration: Long = 200

    init {
        backgroundPaint.color = context.resolveThemeColor(R.attr.bg_input_main)
        selectedPaint.color = context.resolveThemeColor(R.attr.bg_input_tab_selected)
        orientation = HORIZONTAL
        context.getDimension2(R.dimen.space_2).toInt().also { padding ->
            setPadding(padding, padding, padding, padding)
        }
        setWillNotDraw(false)
    }

    private val onItemClickListener = View.OnClickListener {
        // Relies on setItems adding one child per item in list order, so the child index is also
        // the item index.
        val index = indexOfChild(it)
        val clickedItem = items[index]

        setActivePeriod(index)
        itemClickListener?.invoke(clickedItem)
    }

    private fun setActivePeriod(index: Int) {
        // Repeating the current index does nothing here, but the click handler still notifies
        // itemClickListener afterwards.
        if (index == activeIndex) {
            return
        }

        previousIndex = activeIndex
        activeIndex = index
        // An out-of-range index, or -1 from indexOf when setSelectedInterval gets an interval that
        // is not listed, leads to no highlight.
        if (index >= childCount) {
            activeIndex = -1
        }

        // Before the view has a size the child bounds are still zero, so the first selection snaps
        // instead of animating.
        updateIndicator(width != 0 && height != 0)
    }

    fun setItems(newItems: List<ChartInterval>) {
        // List equality compares elements, so passing the same intervals in the same order keeps
        // the existing children and the selection.
        if (items == newItems) {
            return // do nothing
        }

        items.clear()
        removeAllViews()

        var maxWidth = 0
        // An unspecified spec measures each label at its natural width, regardless of the strip's
        // current size.
        val unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        items.addAll(newItems)
        newItems.forEach { item ->
            val textView = TextView(context).apply {
                isSingleLine = true
                gravity = Gravity.CENTER
                isAllCaps = true
                setOnClickListener(onItemClickListener)
                setTextAppearance(R.style.TextAppearance_LanreRex_Footnote_Bold)
                setPadding(itemPaddingHorizontal, itemPaddingVertical, itemPaddingHorizontal, itemPaddingVertical)
                text = ChartInterval.getTitle(context, item)
            }

            // Each child starts with width 0 and weight 1. The loop below sets its width to the
            // widest label and keeps the weight.
            addView(textView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            textView.measure(unspecified, unspecified)
            maxWidth = max(maxWidth, textView.measuredWidth)
        }

        //give every item the width of the widest one
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).let { view ->
                view.layoutParams.width = maxWidth
            }
        }

        requestLayout()
    }

    private fun updateIndicator(animate: Boolean) {
        // Only one animator may write indicatorRect, so any running slide is stopped before the
        // new position is set.
        indicatorAnimator?.cancel()
        indicatorAnimator = null

        val childrenCount = childCount
        val selectedChildIndex = activeIndex
        //update rect
        if (selectedChildIndex in 0 until childrenCount) {
            val selectedChild = getChildAt(selectedChildIndex)
            // A slide needs a valid previous child. Going from -1 to an item, or any call from
            // onLayout, snaps at once.
            val canAnimate = animate && previousIndex in 0 until childCount
            if (canAnimate) {
                val previousSelectedChild = getChildAt(previousIndex)
                prepareIndicatorAnimator(previousSelectedChild, selectedChild).also { animator ->
                    indicatorAnimator = animator
                }
            } else {
                indicatorRect.set(
                    selectedChild.left.toFloat(),
                    selectedChild.top.toFloat(),
                    selectedChild.right.toFloat(),
                    selectedChild.bottom.toFloat())
            }
        } else {
            // An empty rect makes the highlight draw nothing.
            indicatorRect.set(0f, 0f, 0f, 0f)
        }

        invalidate()
    }

    private fun prepareIndicatorAnimator(previousSelectedChild: View, selectedChild: View): ValueAnimator {
        val prev = Rect(previousSelectedChild.left, previousSelectedChild.top, previousSelectedChild.right, previousSelectedChild.bottom)
        val current = Rect(selectedChild.left, selectedChild.top, selectedChild.right, selectedChild.bottom)

        // The evaluator returns its own reused Rect on every call, and indicatorRect.set copies
        // the values out of it. Example: from left 0 to left 200 at fraction 0.25 gives left 50.
        val initialPosition = RectEvaluator(Rect())
        return ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animator ->
                // move the indicator from the previous item towards the selected one
                indicatorRect.set(initialPosition.evaluate(animator.animatedFraction, prev, current))
                invalidate()
            }
            duration = animationDuration

            start()
        }
    }

    fun setItemClickListener(clickListener: (ChartInterval) -> Unit) {
        itemClickListener = clickListener
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), cornerRadius, cornerRadius, backgroundPaint)
        // Drawn before super.dispatchDraw so the labels render on top of the background and the
        // highlight.
        canvas.drawRoundRect(indicatorRect, indicatorCornerRadius, indicatorCornerRadius, selectedPaint)
        super.dispatchDraw(canvas)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Any layout pass cancels a running slide and places the highlight on the active child's
        // final bounds.
        updateIndicator(false)
    }

    fun setSelectedInterval(interval: ChartInterval) {
        setActivePeriod(items.indexOf(interval))
    }

    private companion object {
        const val DEFAULT_INDEX = 0
    }
}
